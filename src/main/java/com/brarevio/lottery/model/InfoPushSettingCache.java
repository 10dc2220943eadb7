/*
 * Keeps the push settings as public booleans and mirrors each one to the app preferences through
 * AppUtils as the text "1" or "0". Fields hold their coded defaults until initCache runs, so it
 * must be called before the fields are read as stored values. Each setter then updates the field
 * and writes at once, which keeps memory and storage in step.
 */
package com.brarevio.lottery.model;

import android.content.Context;
import com.brarevio.lottery.uitl.AppUtils;

public class InfoPushSettingCache {

	private final Context context;

	/** Push switched off as a whole. */
	public boolean switcher;
	/** Draw results, wins, chase reports. */
	public boolean kaijian = true;
	public boolean zhongjian = true;
	public boolean zhuihao = true;
	/** No pushes at night (23:00-08:00). */
	public boolean yejian = true;
	public boolean voice = true;
	/** The latest wins ticker in the hall. */
	public boolean lotteryAward = true;

	public InfoPushSettingCache(Context context) {
		this.context = context;
	}

	/** Loads the stored settings; a setting never stored keeps its default. */
	public void initCache() {
		// Each field's current value is the fallback, so a key never written leaves the field
		// unchanged: switcher stays false and the others stay true.
		switcher = read("push_switcher", switcher);
		kaijian = read("push_kaijian", kaijian);
		zhongjian = read("push_zhongjian", zhongjian);
		zhuihao = read("push_zhuihao", zhuihao);
		yejian = read("push_yejian", yejian);
		voice = read("push_voice", voice);
		lotteryAward = read("push_lotteryaward", lotteryAward);
	}

	public void setSwitcher(boolean value) {
		switcher = value;
		write("push_switcher", value);
	}

	public void setKaijian(boolean value) {
		kaijian = value;
		write("push_kaijian", value);
	}

	public void setZhongjian(boolean value) {
		zhongjian = value;
		write("push_zhongjian", value);
	}

	public void setZhuihao(boolean value) {
		zhuihao = value;
		write("push_zhuihao", value);
	}

	public void setYejian(boolean value) {
		yejian = value;
		write("push_yejian", value);
	}

	public void setVoice(boolean value) {
		voice = value;
		write("push_voice", value);
	}

	public void setLotteryAward(boolean value) {
		lotteryAward = value;
		write("push_lotteryaward", value);
	}

	private boolean read(String key, boolean defaultValue) {
		String value = AppUtils.getPreference(context, key);
		if (value == null || value.equals("")) {
			return defaultValue;
		}
		// Only "1" reads as true; "0", "true" or any other text reads as false.
		return value.equals("1");
	}

	private void write(String key, boolean value) {
		AppUtils.putPreference(context, key, value ? "1" : "0");
	}
}
