/*
 * Expands or collapses moreLayout on each click and switches the arrow image to match: red when
 * expanded, plain when collapsed.
 */
package com.brarevio.lottery;

import android.view.View;

final class HemaiDetailToggleClickListener implements View.OnClickListener {

	final HemaiDetailActivity activity;
	
	HemaiDetailToggleClickListener(HemaiDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// Any state other than VISIBLE, including INVISIBLE, counts as collapsed and is expanded.
		if (activity.moreLayout.getVisibility() == View.VISIBLE) {
			activity.moreLayout.setVisibility(View.GONE);
			activity.arrowImg.setImageResource(R.drawable.mg_cp_arrow);
		} else {
			activity.moreLayout.setVisibility(View.VISIBLE);
			activity.arrowImg.setImageResource(R.drawable.mg_cp_arrow_red);
		}
	}
}
