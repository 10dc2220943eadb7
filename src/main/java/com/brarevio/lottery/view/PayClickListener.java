/*
 * Starts payment from the order dialog. It closes the dialog and rebuilds the shared request
 * parameters from the builder's amount and order id, adding a fixed type and callback URL. It then
 * runs PayStartCallback, PayRequestTask and PayResponseHandler through TaskRunner.
 */
package com.brarevio.lottery.view;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.TaskRunner;

final class PayClickListener implements View.OnClickListener {
	final OrderPayDialogBuilder builder;
	private final OrderPayDialog dialog;

	PayClickListener(OrderPayDialogBuilder builder, OrderPayDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		// Cleared first so no key from an earlier request carries over into this one.
		OrderPayDialog.requestParams.clear();
		OrderPayDialog.requestParams.put("type", "alipaysdk");
		OrderPayDialog.requestParams.put("money", builder.orderInfo + "");
		OrderPayDialog.requestParams.put("cburl", "cai88://app.lottery");
		OrderPayDialog.requestParams.put("orderUnpayId", builder.orderUnpayId);
		Log.e("iws", "oid:" + builder.orderUnpayId);
		TaskRunner.execute(new PayStartCallback(this)
		, new PayRequestTask(this)
		, new PayResponseHandler(this));
	}
}
