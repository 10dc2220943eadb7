/*
 * Forwards detail-button clicks on match rows to the owner's groupClickListener, which must be set
 * before any click arrives.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class MatchItemForwardClickListener implements View.OnClickListener
{
	final MatchListView owner;

	MatchItemForwardClickListener(MatchListView mlv)
	{
		owner = mlv;
	}
	
	@Override
	public final void onClick(View v)
	{
		owner.groupClickListener.onClick(v);
	}
}
