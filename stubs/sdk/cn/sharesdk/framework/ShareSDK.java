package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

/**
 * Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK), which no registry serves. Only
 * the members the app calls: start/stop log a line, getPlatform hands out the QZone or SinaWeibo
 * stand-in, whose sign-in answers cancelled.
 */
public final class ShareSDK {
	private ShareSDK() {
	}

	public static void initSDK(Context context) {
		Log.d("ShareSDK", "initSDK (no share service here)");
	}

	public static void stopSDK(Context context) {
		Log.d("ShareSDK", "stopSDK");
	}

	/** The platform of that name (QZone.NAME or SinaWeibo.NAME), or null for any other. */
	public static Platform getPlatform(Context context, String name) {
		if (QZone.NAME.equals(name)) {
			return new QZone(context);
		}
		if (SinaWeibo.NAME.equals(name)) {
			return new SinaWeibo(context);
		}
		// Every other name gives null here, including platforms that ShareSDK itself serves.
		return null;
	}
}
