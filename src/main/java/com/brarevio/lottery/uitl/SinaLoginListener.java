/*
 * Receives the Sina Weibo authorization result. On success it reads the user id from the
 * platform's stored data and starts a non-silent partner login with source "sina". Cancel and
 * error are ignored.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class SinaLoginListener implements PlatformActionListener {
	final private Context context;
  private final Platform db;
	
	SinaLoginListener(Platform platform, Context context) {
		super();
		this.db = platform;
		this.context = context;
	}

	@Override
	public final void onCancel(Platform platform, int action) {
	}

	@Override
	public final void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// db holds the platform captured at construction, not the callback argument.
		String token = this.db.getDb().getUserId();
    ShareLogin.loginWithPartner(this.context, token, "sina", false);
	}

	@Override
	public final void onError(Platform platform, int action, Throwable throwable) {
	}
}
