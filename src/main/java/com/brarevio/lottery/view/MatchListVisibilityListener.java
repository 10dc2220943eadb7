package com.brarevio.lottery.view;

import android.view.View;

import com.brarevio.lottery.listener.SizeListener;

final class MatchListVisibilityListener implements SizeListener
{
	final MatchListView owner;

	MatchListVisibilityListener(MatchListView mlv)
	{
		owner = mlv;
	}
	
	@Override
	public final void onSizeChanged(int width, int height)
	{
		// Called when a downward pull is released: the loading view is shown, and startRotating
		// only runs while it is visible.
		owner.loadingView.setVisibility(View.VISIBLE);
	}
}
