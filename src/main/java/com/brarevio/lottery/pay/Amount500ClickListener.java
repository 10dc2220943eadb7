/*
 * Preset button that writes 500 into the fast-pay amount field and selects tab 1, the same index
 * the amount text watcher gives 500.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class Amount500ClickListener
	implements android.view.View.OnClickListener
{
	final AlipayFastActivity activity;

	Amount500ClickListener(AlipayFastActivity alipayfastactivity)
	{
		activity = alipayfastactivity;
	}

	public final void onClick(View view)
	{
		activity.amountEdit.setText("500");
		activity.selectTab(1);
	}
}
