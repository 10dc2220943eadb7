/*
 * Click handler that flips the fast-pay balance text between shown and gone.
 */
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
		// Only VISIBLE counts as shown, so an INVISIBLE view is treated as hidden and becomes
		// VISIBLE.
		if (activity.balanceText.getVisibility() == View.VISIBLE)
			activity.balanceText.setVisibility(View.GONE);
		else
			activity.balanceText.setVisibility(View.VISIBLE);
	}
}
