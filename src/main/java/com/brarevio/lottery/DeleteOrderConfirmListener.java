/*
 * Runs when the delete confirmation is accepted. It builds the request parameters and hands
 * TaskRunner three pieces: a start callback that shows progress, a supplier that posts the
 * request, and a handler for the response.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

import com.brarevio.lottery.callback.TaskRunner;

import java.util.HashMap;

final class DeleteOrderConfirmListener implements DialogInterface.OnClickListener {
    final DeleteOrderClickListener parent;

    DeleteOrderConfirmListener(DeleteOrderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HashMap<String, String> params = new HashMap();
        // The "text" value is the order id, with "|unpay" appended when isUnpay is true, so id 123
        // unpaid becomes "123|unpay". isUnpay is a Boolean and must not be null here.
        params.put("text", String.valueOf(parent.activity.zhuiqiId) + (parent.activity.isUnpay.booleanValue() ? "|unpay" : ""));
        TaskRunner.execute(new DeleteOrderStartCallback2(this), new DeleteOrderRequestSupplier(this, params), new DeleteOrderResponseHandler(this));
    }
}
