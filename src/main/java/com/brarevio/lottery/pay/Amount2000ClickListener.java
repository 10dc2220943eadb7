/*
 * Preset button that writes 2000 into the fast-pay amount field and selects tab 3, the same index
 * the amount text watcher gives 2000.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class Amount2000ClickListener
	implements android.view.View.OnClickListener
{
	final AlipayFastActivity activity;

	Amount2000ClickListener(AlipayFastActivity alipayfastactivity)
	{
		activity = alipayfastactivity;
	}

	public final void onClick(View view)
	{
		activity.amountEdit.setText("2000");
		activity.selectTab(3);
	}
}
