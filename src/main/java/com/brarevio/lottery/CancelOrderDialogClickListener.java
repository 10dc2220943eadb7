/*
 * Handles a click in the cancel confirmation dialog by submitting a "cancel" action for the
 * activity, reached through two owner links, with 0 as the last argument. Which button was pressed
 * is not checked.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class CancelOrderDialogClickListener implements android.content.DialogInterface.OnClickListener
{
    final CancelOrderConfirmListener owner;

    CancelOrderDialogClickListener(CancelOrderConfirmListener confirmListener)
    {
        owner = confirmListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        HemaiDetailActivity.submitOrderAction(owner.owner.activity, "cancel", 0);
    }
}
