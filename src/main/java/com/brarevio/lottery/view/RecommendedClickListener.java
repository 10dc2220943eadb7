/*
 * Click handler that asks HallRecommendedSsqView for a new random pick.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class RecommendedClickListener implements View.OnClickListener{

	public final void onClick(View v)
	{
		view.randomPick();
	}
	final HallRecommendedSsqView view;

	RecommendedClickListener(HallRecommendedSsqView hallrecommendedssqview) {
		super();
		view = hallrecommendedssqview;
	}
}
