/*
 * Handles taps on the loading view: it starts the spinner first and then passes the click to the
 * owner's footer listener when one is set.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class MatchListFooterClickListener implements View.OnClickListener
{
	final MatchListView owner;

	MatchListFooterClickListener(MatchListView mlv)
	{
		owner = mlv;
	}
	
	@Override
	public final void onClick(View v)
	{
		owner.startRotating();//显示loading
		
		if(owner.footerClickListener != null)
			owner.footerClickListener.onClick(v);
	}
}
