/*
 * Preset button that writes 1000 into the fast-pay amount field and selects tab 2, the same index
 * the amount text watcher gives 1000.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class Amount1000ClickListener
	implements android.view.View.OnClickListener
{
	final AlipayFastActivity activity;

	Amount1000ClickListener(AlipayFastActivity alipayfastactivity)
	{
		activity = alipayfastactivity;
	}

	public final void onClick(View view)
	{
		activity.amountEdit.setText("1000");
		activity.selectTab(2);
	}
}
