/*
 * Handles the upgrade button of the update dialog. It opens the update model's apk address with a
 * VIEW intent and logs any failure under the tag iws instead of throwing.
 */
package com.brarevio.lottery.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.brarevio.lottery.uitl.AppUtils;

final class ApkInstallClickListener implements DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialoginterface, int i) {
		try {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(callback.view.updateModel.apk));
			// 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, so starting the intent does not depend
			// on the view's context being an activity.
			intent.setFlags(0x10000000);
			AppUtils.startIntentSafely(callback.view.context, intent);
		} catch (Exception exception) {
			Log.e("iws", (new StringBuilder("open apk e:")).append(exception).toString());
		}
	}

	final UpdateCheckCallback callback;
	ApkInstallClickListener(UpdateCheckCallback updatecheckcallback) {
		super();
		callback = updatecheckcallback;
	}
}
