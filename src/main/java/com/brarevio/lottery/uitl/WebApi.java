/*
 * Methods called from pages to share content, jump to app screens or return chart picks. Share
 * fields are static, so every instance sees the last values set until clearShareInfos empties
 * them. Navigation and chart methods cast the Context to Activity and finish it, so the
 * constructor must receive an Activity. Chart methods first broadcast the pick with action, number
 * and an optional playcode.
 */
package com.brarevio.lottery.uitl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.brarevio.lottery.R;

/**
 * 提供给html5使用的webapi
 * 
 * 
 */
public class WebApi {
	private Marker shareStatusListener;
	private Context context;

	// 分享的内容
	public static String titleForShare = "";
	/**
	 * Static: one set of share values for the whole process, overwritten by each setShareInfos
	 * call.
	 */
	public static String textForShare = "";
	public static String imageUrlForShare = "";
	public static String weburlForShare = "";

	public void setOnshareStatusListener(Marker shareStatusListener) {

		this.shareStatusListener = shareStatusListener;
	}

	public void setShareInfos(String title, String text, String imageUrl,
			String weburl) {
		Log.v("setShareInfos", "title=" + title);
		Log.v("setShareInfos", "text=" + text);
		Log.v("setShareInfos", "imageUrl=" + imageUrl);
		Log.v("setShareInfos", "weburl=" + weburl);

		titleForShare = title;
		textForShare = text;
		imageUrlForShare = imageUrl;
		weburlForShare = weburl;
	}

	public static void clearShareInfos() {
		titleForShare = "";
		textForShare = "";
		imageUrlForShare = "";
		weburlForShare = "";
	}

	/**
	 * Share failures are only logged; the page gets no error.
	 */
	public void shareWechat(String title, String text, String imageUrl,

	String weburl, String type) {

		try {
			AppUtils.share(context, title, text, imageUrl, weburl);
		} catch (Exception e) {

			Log.e("iws", "shareWechat e:" + e);
		}

	}

	public WebApi(Context context) {
		this.context = context;
	}

	public void intoUsercenter() {
		String actionStr = "&action001=usercenter";
		commonIntoPage(actionStr);
	}

	public void intoLogin() {
		String actionStr = "&action001=login";
		commonIntoPage(actionStr);
	}

	public void intoBuyHall() {
		String actionStr = "&action001=buyhall";
		commonIntoPage(actionStr);
	}

	public void intoBuy(String gcode) {
		// gcode is appended raw, e.g. "001" gives "&action001=lotteryopen?gcode=001".
		String actionStr = "&action001=lotteryopen?gcode=" + gcode;
		commonIntoPage(actionStr);
	}

	public void intoRecharge() {
		String actionStr = "&action001=recharge";
		commonIntoPage(actionStr);
	}

	/**
	 * Starts the screen that AppUtils maps the action string to, then finishes the current
	 * Activity.
	 */
	public void commonIntoPage(String actionStr) {
		Intent intent = AppUtils.getIntentFromUrl(context,actionStr);
		AppUtils.startIntentSafely(context, intent);
		((Activity)context).finish();
	}

	public void chartFinishApi(String number) {
		Intent intent = new Intent("com.brarevio.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", number);
		// Sent with a permission, so only receivers holding com.brarevio.lottery.permission.MSG
		// get the pick.
		context.sendBroadcast(intent, "com.brarevio.lottery.permission.MSG");
		((Activity) context).finish();
		((Activity) context).overridePendingTransition(R.anim.stay,
				R.anim.fade_out);
	}

	public void chartFinishApi(String number, String playCode) {
		Intent intent = new Intent("com.brarevio.lottery.msg");
		intent.putExtra("action", "ballviewchoose");
		intent.putExtra("number", number);
		intent.putExtra("playcode", playCode);
		context.sendBroadcast(intent, "com.brarevio.lottery.permission.MSG");
		((Activity) context).finish();
		((Activity) context).overridePendingTransition(R.anim.stay,
				R.anim.fade_out);
	}

	/**
	 * Same as the chart form but with action actionallomission, so receivers can tell the two
	 * apart.
	 */
	public void allMissingFinishApi(String number, String playCode) {
		Intent intent = new Intent("com.brarevio.lottery.msg");
		intent.putExtra("action", "actionallomission");
		intent.putExtra("number", number);
		intent.putExtra("playcode", playCode);
		context.sendBroadcast(intent, "com.brarevio.lottery.permission.MSG");
		((Activity) context).finish();
		((Activity) context).overridePendingTransition(R.anim.stay,
				R.anim.fade_out);
	}
}
