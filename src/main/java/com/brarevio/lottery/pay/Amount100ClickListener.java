/*
 * Preset button that writes 100 into the fast-pay amount field and selects tab 0, the same index
 * the amount text watcher gives 100.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class Amount100ClickListener
	implements android.view.View.OnClickListener
{
	final AlipayFastActivity activity;

	Amount100ClickListener(AlipayFastActivity alipayfastactivity)
	{
		activity = alipayfastactivity;
	}

	public final void onClick(View view)
	{
		activity.amountEdit.setText("100");
		activity.selectTab(0);
	}
}
