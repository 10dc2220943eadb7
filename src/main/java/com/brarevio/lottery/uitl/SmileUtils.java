/*
 * At class load, a static block uses reflection to read each ee_N constant named in fields and
 * fills emoticons with code-to-name pairs. getSmiledText copies the text into a Spannable, looks
 * up each name as a drawable resource and lays an ImageSpan over every occurrence of its code.
 * containsKey reads the same map.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表情：每个表情是一个名为 ee_N 的常量，常量名同时是表情图片的 drawable 名，常量值是写入文字中的表情代码。
 * getSmiledText 把文字中的表情代码显示为图片。
 */
public final class SmileUtils {
	public static final String ee_1 = "[微笑]";
	public static final String ee_2 = "[大笑]";
	public static final String ee_3 = "[憨笑]";
	public static final String ee_4 = "[害羞]";
	public static final String ee_5 = "[偷笑]";
	public static final String ee_6 = "[得意]";
	public static final String ee_7 = "[调皮]";
	public static final String ee_8 = "[惊讶]";
	public static final String ee_9 = "[疑问]";
	public static final String ee_10 = "[流汗]";
	public static final String ee_11 = "[难过]";
	public static final String ee_12 = "[大哭]";
	public static final String ee_13 = "[发怒]";
	public static final String ee_14 = "[睡觉]";
	public static final String ee_15 = "[晕]";
	public static final String ee_16 = "[酷]";
	public static final String ee_17 = "[可爱]";
	public static final String ee_18 = "[鼓掌]";
	public static final String ee_19 = "[握手]";
	public static final String ee_20 = "[胜利]";

	/** 全部表情常量名，按显示顺序 */
	public static final List<String> fields = Collections.unmodifiableList(Arrays.asList("ee_1", "ee_2", "ee_3", "ee_4", "ee_5", "ee_6", "ee_7", "ee_8", "ee_9", "ee_10", "ee_11", "ee_12", "ee_13", "ee_14", "ee_15", "ee_16", "ee_17", "ee_18", "ee_19", "ee_20"));

	/** 表情代码 -> drawable 名 */
	private static final Map<String, String> emoticons = new HashMap<String, String>();

	static {
		for (String name : fields) {
			try {
				// getField finds only public fields, which all the ee_N constants are. A name in
				// fields with no such field is printed and left out of the map.
				Field field = SmileUtils.class.getField(name);
				emoticons.put((String) field.get(null), name);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private SmileUtils() {
	}

	/**
	 * 文字中的表情代码替换为表情图片，原有的 span 保留
	 */
	public static Spannable getSmiledText(Context context, CharSequence text) {
		Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
		String str = spannable.toString();
		for (Map.Entry<String, String> entry : emoticons.entrySet()) {
			// A name with no matching drawable gives 0, and its code stays plain text.
			int resId = context.getResources().getIdentifier(entry.getValue(), "drawable", context.getPackageName());
			if (resId == 0) {
				continue;
			}
			String key = entry.getKey();
			// str has the same characters as spannable, so its indexes are valid span offsets. The
			// search resumes at end, so found codes never overlap.
			int start = str.indexOf(key);
			while (start >= 0) {
				int end = start + key.length();
				// An ImageSpan already overlapping this range, whether from the input or an
				// earlier code, is kept, and no second span is stacked on it.
				if (spannable.getSpans(start, end, ImageSpan.class).length == 0) {
					spannable.setSpan(new ImageSpan(context, resId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				start = str.indexOf(key, end);
			}
		}
		return spannable;
	}

	/**
	 * 是否为表情代码
	 */
	public static boolean containsKey(String key) {
		// Matches codes, not names: containsKey("[微笑]") is true, while containsKey("ee_1") is
		// false.
		return emoticons.containsKey(key);
	}
}
