/*
 * Retry footer tap; a failed load never advances pageIndex, so DataInit sends the same request
 * state again.
 */
package com.brarevio.lottery;

import android.view.View;

final class ZhuiqiDetailRetryClickListener implements View.OnClickListener {
	final ZhuiqiDetailActivity activity;

	ZhuiqiDetailRetryClickListener(ZhuiqiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The failed page is asked for again.
		activity.footerView.setVisibility(View.GONE);
		activity.DataInit();
	}
}
