/*
 * Runs after a removed match row has finished sliding out. It refreshes the owner's adapter so the
 * removed entry disappears from the list. It then shows the empty view when the match list is now
 * empty and hides it otherwise.
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.view.animation.Animation;

final class MatchListAnimationListener implements Animation.AnimationListener
{
	final MatchListView owner;

	MatchListAnimationListener(MatchListView mlv)
	{
		owner = mlv;
	}
	
	@Override
	public final void onAnimationEnd(Animation arg0)
	{
		owner.adapter.notifyDataSetChanged();
		
		if(owner.matchList.size() > 0)
		{
			owner.emptyView.setVisibility(View.GONE);
		}
		else
		{
			owner.emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation){}
	@Override
	public final void onAnimationStart(Animation animation){}
}
