/*
 * Runs the batch order delete once the confirmation dialog is accepted. It hands TaskRunner three
 * objects: a start callback that opens the progress dialog, the HTTP request, and the response
 * handler.
 */
package com.brarevio.lottery.view;

import android.content.DialogInterface;

import com.brarevio.lottery.callback.TaskRunner;

import java.util.HashMap;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteOrderAction parent;

    DeleteConfirmListener(DeleteOrderAction parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HashMap params = new HashMap();
        // The id string gathered in DeleteOrderAction.onCancel is sent under the key "text".
        params.put("text", this.parent.view.orderDeleteIds.deleteIds);
        TaskRunner.execute(new DeleteStartCallback(this), new DeleteOrderRequest(this, params), new DeleteOrderResponseHandler(this));
    }
}
