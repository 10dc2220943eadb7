package com.brarevio.lottery.view;

import android.view.View;

import com.brarevio.lottery.listener.CheckedListener;

final class MatchListVisibilityListener implements CheckedListener
{
	final MatchListView owner;

	MatchListVisibilityListener(MatchListView mlv)
	{
		owner = mlv;
	}
	
	@Override
	public final void onCheckedChanged(boolean isChecked)
	{
		// The pull state toggles the loading view, and startRotating only runs while it is
		// visible.
		if (isChecked)
		{
			owner.loadingView.setVisibility(View.VISIBLE);
		}
		else
		{
			owner.loadingView.setVisibility(View.GONE);
		}
	}
}
