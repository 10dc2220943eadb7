/*
 * Click handler that builds a dial intent for a fixed tel: URI and launches it through AppUtils,
 * with the about screen supplying the context.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

/**
 * The contact row of the about screen opens the dialer with the service number; ACTION_DIAL does
 * not place the call itself.
 */
final class AboutContactClickListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutContactClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000-000-000"));
		// The context passed is BaseActivity's context field, which points at the about activity
		// itself.
		AppUtils.startActivity(activity.context, intent);
	}
}
