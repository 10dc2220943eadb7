/*
 * Upgrade-button handler that clears MoreView's update badge and opens updateModel's apk link with
 * an ACTION_VIEW intent in a new task.
 */
package com.brarevio.lottery.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.brarevio.lottery.uitl.AppUtils;

final class UpdateDownloadListener implements DialogInterface.OnClickListener {
	final UpdateCheckCallback2 parent;
	UpdateDownloadListener(final UpdateCheckCallback2 parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// The badge is cleared first, so it stays off even if parsing the link or starting the
			// intent throws; such exceptions are only logged.
			parent.outerView.setUpdateBadge(false);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(parent.outerView.updateModel.apk));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppUtils.startIntentSafely(parent.outerView.context, intent);
		} catch (Exception e) {
			Log.e("iws", "open apk e:" + e);
		}
	}
}
