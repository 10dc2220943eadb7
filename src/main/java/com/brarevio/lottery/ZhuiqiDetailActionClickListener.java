/*
 * Forwards every tap on its view to the activity's toggleDetailVisibility; the clicked view itself
 * is not read.
 */
package com.brarevio.lottery;

import android.view.View;

final class ZhuiqiDetailActionClickListener implements View.OnClickListener {
	final ZhuiqiDetailActivity activity;

	ZhuiqiDetailActionClickListener(ZhuiqiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.toggleDetailVisibility();
	}
}
