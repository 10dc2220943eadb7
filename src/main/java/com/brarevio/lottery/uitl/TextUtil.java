/*
 * String helpers: joinSplitRange slices a comma list and hands the slice to joinWithSeparator,
 * both relying on isBlank, while the HTML formatters wrap a figure in a coloured font tag and
 * sortNumbers orders numeric text.
 */
package com.brarevio.lottery.uitl;

import android.util.Log;

import com.brarevio.lottery.model.LotteryOpenNowModel;

import java.util.ArrayList;
import java.util.Collections;

public final class TextUtil {
	
	/**
	 * Copies comma-separated items startIndex to endIndex inclusive: "a,b,c,d", 1, 2, "-" gives
	 * "b-c". An index past the end is caught and logged, unfilled slots stay null and join as the
	 * text null, and a null str leaves no array, giving "".
	 */
	public static String joinSplitRange (String str, int startIndex, int endIndex, String separator) {
		String[] resultArray = null;
		try {
			String[] strArray = str.split(",");
			resultArray = new String[endIndex - startIndex + 1] ;
			for(int i = startIndex; i <= endIndex; i++) {
				resultArray[i-startIndex] = strArray[i] ;
			}
		} catch (Exception e) {
			Log.e("iws", "getStrByArrPosition e:" + e);
		}
		// 出错时仍拼接已取到的部分
		return joinWithSeparator(resultArray, separator);
	}
	
	/**
	 * 数组对象用指定分隔符连接成字符串
	 * @param separator 分隔符，为空时使用逗号
	 */
	public static String joinWithSeparator(String[] strArray, String separator) {
		String result = "";
		if(strArray == null){
			return result;
		}
		// A separator that is null, empty or only whitespace, such as " ", is replaced by a comma.
		if(isBlank(separator)) {
			separator = "," ;
		}
		for (String str : strArray) {
			// Each item is preceded by the separator and the first copy is cut off: {"a","b"} with
			// ";" builds ";a;b" and returns "a;b"; an empty array returns "".
			result += separator + str;
		}
		return isBlank(result) ? "" : result.substring(separator.length());
	}
	
	/**
	 * Splits the decimal digits by string length into groups of four: 123456789 gives iae 1, iw
	 * 2345, ig 6789, and only the highest non-zero group is shown, here 1 亿; 50000 shows 5 万, and
	 * 0 returns "".
	 */
	public static String formatAmountHtml(int amount) {
		int iae = 0;//亿
		int iw = 0;;//万
		int ig = 0;//个
		String sGame = "";
		String sAmount = String.valueOf(amount);
		int tempLen = sAmount.length();
		if (tempLen <= 4) {//万位(<1万)
			ig = Integer.valueOf(sAmount);
		} else if (tempLen <= 8) {//亿位(<1亿)
			iw = Integer.valueOf(sAmount.substring(0, tempLen - 4));
			ig = Integer.valueOf(sAmount.substring(tempLen - 4));
		} else {//<100亿
			iae = Integer.valueOf(sAmount.substring(0, tempLen - 8));
			iw = Integer.valueOf(sAmount.substring(tempLen - 8, tempLen - 4));
			ig = Integer.valueOf(sAmount.substring(tempLen - 4));
		}

		if (iae > 0) {
			sGame = "<font color=\"#d24c0a\">" + iae + "</font>亿";
		} else if (iw > 0) {
			sGame = "<font color=\"#d24c0a\">" + iw + "</font>万";
		} else if (ig > 0) {
			sGame = "<font color=\"#d24c0a\">" + ig + "</font>元";
		}

		return sGame;
	}
	
	public static String formatBonusHtml(LotteryOpenNowModel openModel) {
		if(openModel == null) {
			return "";
		}
		String sBonus = " [" + openModel.cn + "] " + openModel.name
		+ " <font color=\"#d24c0a\">喜中" + openModel.bonus + "</font>元";
		return sBonus;
	}
	
	public static boolean isEmptyArray(Object[] array) {
		return array == null || array.length <= 0;
	}
	
	public static boolean isNotEmptyArray(Object[] array) {
		return !isEmptyArray(array);
	}
	
	public static boolean isBlank(String str) {
		return str == null || "".equals(str.trim());
	}
	
	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}
	
	/** 数字排序方法 */
	public static String[] sortNumbers(String... arrays) {
		final int infinit = 999999;// 定义无穷大的值
		String[] responseArrays = new String[arrays.length];
		ArrayList<Integer> tempList = new ArrayList<Integer>();
		// 将非整数值用无穷大变量infinit代替
		for (String e : arrays) {
			try {
				// Anything Integer.valueOf rejects, including padded text such as " 5", becomes
				// 999999, so it sorts last and prints as "-": ("3","x","1") gives {"1","3","-"}.
				tempList.add(Integer.valueOf(e));
			} catch (Exception e2) {
				tempList.add(infinit);
			}
		}
		// 排序
		Collections.sort(tempList);
		// 将无穷大变量转为"-"
		for (int i = 0; i < responseArrays.length; i++) {
			if(tempList.get(i).intValue() == infinit) {
				responseArrays[i] = "-";
			}else {
				responseArrays[i] = tempList.get(i).toString();
			}
		}
		
		return responseArrays;
	}
}
