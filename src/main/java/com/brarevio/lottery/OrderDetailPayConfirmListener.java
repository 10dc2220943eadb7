/*
 * Confirmation handler of the pay dialog: any button bound to this listener calls loadOrderDetail.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class OrderDetailPayConfirmListener implements DialogInterface.OnClickListener {

	final OrderDetailPayClickListener owner;

	OrderDetailPayConfirmListener(OrderDetailPayClickListener listener) {
		this.owner = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is not checked, so the same call runs for every button this listener
		// is attached to.
		owner.activity.loadOrderDetail();
	}
}
