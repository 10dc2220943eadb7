/*
 * Entry points for third-party login. The QQ and Sina flows authorize through ShareSDK, and their
 * listeners call loginWithPartner. partnerLogin then runs three steps through TaskRunner:
 * PartnerLoginStartCallback shows progress, PartnerLoginRequest posts the token, and
 * PartnerLoginCallback handles the reply. The static fields are state shared with those classes,
 * so a second login started before the first finishes overwrites loginContext and progressDialog.
 */
package com.brarevio.lottery.uitl;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

public final class ShareLogin {
	static BaseDataModel<UserModel> loginResult = new BaseDataModel<UserModel>();
	static Context loginContext;
	static ProgressDialog progressDialog;
	/**
	 * HTML escaping is off, so characters such as < and & stay literal in serialized JSON.
	 */
	static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	/**
	 * Created during class initialization, so its Looper belongs to the thread that first uses
	 * ShareLogin.
	 */
	static Handler handler = new ProgressHandler();
	
	public static void loginWithQQ(Context context) {
		Platform qzone = ShareSDK.getPlatform(context, QZone.NAME);
		qzone.setPlatformActionListener(new QQLoginListener(qzone, context));
		qzone.authorize();
	}
	
	public static void loginWithPartnerToken(Context context, String token) {
		if (token != null) {
			// The token has the form token:mobile, so "abc:123" sends token "abc" and keeps "123"
			// for the bind screen. Without a colon, mobile is empty.
			String[] split = token.split(":");
			String mobile = "";
			
			if (split.length > 1) {
				mobile = split[1];
			}
			
			// mobile never goes into the request; it only reaches PartnerLoginCallback.
			partnerLogin(context, split[0], mobile, "zhifubao", false);
		}
	}
	
	private static void partnerLogin(Context context, String token, String mobile, String from, boolean silent) {
		HashMap params = new HashMap();
		params.put("token", token);
		params.put("from", from);
		// Set before the task starts, because ProgressHandler reads it to show the dialog.
		loginContext = context;
		
		TaskRunner.run(new com.brarevio.lottery.uitl.PartnerLoginStartCallback(silent),
				new com.brarevio.lottery.uitl.PartnerLoginRequest(context, params),
				new com.brarevio.lottery.uitl.PartnerLoginCallback(silent, context, token, from, mobile));
  }

	public static void loginWithPartner(Context context, String token, String from, boolean silent) {
		partnerLogin(context, token, "", from, silent);
	}
	
	public static void loginWithSina(Context context) {
		Platform platform = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		platform.setPlatformActionListener(new SinaLoginListener(platform, context));
		platform.authorize();
	}
}
