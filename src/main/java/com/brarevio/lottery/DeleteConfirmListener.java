/*
 * Sends the delete request once the user confirms the dialog. It hands TaskRunner a start
 * callback, a request and a result handler, and each of them reaches the order screen through
 * parent.activity.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

import com.brarevio.lottery.callback.TaskRunner;

import java.util.HashMap;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final OrderDetailDeleteListener parent;

    DeleteConfirmListener(OrderDetailDeleteListener parent) {
        this.parent=parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HashMap<String, String> params = new HashMap();
        // Example: orderId 1001 with unpay set sends text "1001|unpay"; with unpay clear it sends
        // "1001".
        params.put("text", String.valueOf(parent.activity.orderId) + (parent.activity.unpay ? "|unpay":""));
        TaskRunner.execute(new DeleteOrderStartCallback(this), new DeleteOrderRequest(this, params), new DeleteOrderResultHandler(this));
    }
}
