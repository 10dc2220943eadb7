/*
 * Runs once the user confirms deletion. It builds the request parameters and starts a task whose
 * three callbacks show progress, post the hide request and handle the reply.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

import com.brarevio.lottery.callback.TaskRunner;

import java.util.HashMap;

final class HemaiDetailDeleteConfirm implements DialogInterface.OnClickListener {
    final HemaiDetailDeleteClick owner;

    HemaiDetailDeleteConfirm(HemaiDetailDeleteClick owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        HashMap map = new HashMap<String, String>();
        // The text parameter is the order id, with |unpay appended for an unpaid order; for
        // example, hemaiId A1 with isUnpay true sends A1|unpay.
        map.put("text", owner.activity.hemaiId + (owner.activity.isUnpay ? "|unpay" : ""));

        TaskRunner.execute(new HemaiDetailDeleteLoading(this), new HemaiDetailDeleteRequest(this, map), new HemaiDetailDeleteResponse(this));
    }
}
