/*
 * On a list refresh, it starts the loading spinner and then calls the load-more listener that was
 * given to the owner's constructor.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.listener.FinishListener;

final class MatchListRefreshListener implements FinishListener
{
	final MatchListView owner;

	MatchListRefreshListener(MatchListView mlv)
	{
		owner = mlv;
	}
	
	@Override
	public final void onFinish()
	{
		owner.startRotating();//显示loading
		owner.loadMoreListener.onFinish();
	}
}
