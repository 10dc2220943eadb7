package com.brarevio.lottery;

import android.view.View;

final class HemaiDetailRefreshClickListener implements View.OnClickListener{

	final HemaiDetailActivity activity;
	
	HemaiDetailRefreshClickListener(HemaiDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The previous request is cancelled before loadDetail starts a new one.
		activity.dataLoader.cancel(activity.loadRequest);
		activity.loadDetail();
	}
}
