/*
 * Reloads the hemai detail screen by calling the activity's DataInit each time the bound view is
 * clicked.
 */
package com.brarevio.lottery;

import android.view.View;

final class HemaiDetailRefreshClickListener implements View.OnClickListener{

	final HemaiDetailActivity activity;
	
	HemaiDetailRefreshClickListener(HemaiDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.DataInit();
	}
}
