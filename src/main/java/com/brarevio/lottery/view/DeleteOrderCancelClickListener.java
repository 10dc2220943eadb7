/*
 * Forwards a click to the delete-order view's listener as onCancel; when no listener is set, the
 * click does nothing.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class DeleteOrderCancelClickListener implements android.view.View.OnClickListener {

	final DeleteOrderBottomView deleteOrderView;
	
	DeleteOrderCancelClickListener(DeleteOrderBottomView view) {
		deleteOrderView = view;
	}
	@Override
	public final void onClick(View v) {
		if (deleteOrderView.listener != null) {
			deleteOrderView.listener.onCancel();
		}
	}

}
