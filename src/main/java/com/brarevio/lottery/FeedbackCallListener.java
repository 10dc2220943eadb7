/*
 * Responds to onScrollEnd by building an ACTION_DIAL intent for a fixed tel: number, which opens
 * the dialer without calling, and starts it via AppUtils.startIntentSafely.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.net.Uri;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ScrollEndCallback;

final class FeedbackCallListener implements ScrollEndCallback {
	final FeedbackActivity owner;

	FeedbackCallListener(FeedbackActivity activity) {
		owner = activity;
	}

	@Override
	public final void onScrollEnd() {
		Intent intent = new Intent("android.intent.action.DIAL",
				Uri.parse("tel:4000-000-000"));
		AppUtils.startIntentSafely(owner.context, intent);
	}
}
