package com.brarevio.lottery.pay;

import android.view.View;

final class VisibilityToggleListener
	implements android.view.View.OnClickListener
{
	final AlipayFastActivity activity;

	VisibilityToggleListener(AlipayFastActivity alipayfastactivity)
	{
		activity = alipayfastactivity;
	}

	public final void onClick(View view)
	{
		// Flips the collapsible view between VISIBLE (0) and GONE (8), so a hidden view gives up
		// its layout space.
		if (activity.balanceText.getVisibility() == 0)
			activity.balanceText.setVisibility(8);
		else
			activity.balanceText.setVisibility(0);
	}
}
