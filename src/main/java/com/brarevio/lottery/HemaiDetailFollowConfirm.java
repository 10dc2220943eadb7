/*
 * Confirm-button listener that submits a follow action through
 * HemaiDetailActivity.submitOrderAction. It uses the list position captured when the dialog was
 * built, not the button index.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class HemaiDetailFollowConfirm implements DialogInterface.OnClickListener {
    final HemaiDetailActivity activity;
    private final int position;

    HemaiDetailFollowConfirm(HemaiDetailActivity activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        HemaiDetailActivity.submitOrderAction(activity, "follow", position);
    }
}
