/*
 * Receives the QZone authorization result. On success it reads the user id from the platform's
 * stored data and starts a non-silent partner login with source "qq". Cancel and error are
 * ignored.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

final class QQLoginListener implements PlatformActionListener {
  private final Platform platform;
	private final Context context;
	
	QQLoginListener(Platform platform, Context context) {
		super();
		this.platform = platform;
		this.context = context;
	}
	
	@Override
	public final void onCancel(Platform platform, int action) {
	}

	@Override
	public final void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Reads from the platform captured at construction, not from the callback argument.
		String token = this.platform.getDb().getUserId();
	  ShareLogin.loginWithPartner(this.context, token, "qq", false);
	}

	@Override
	public final void onError(Platform platform, int action, Throwable throwable) {
	}
}
