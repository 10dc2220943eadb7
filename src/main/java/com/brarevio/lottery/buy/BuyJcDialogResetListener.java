/*
 * Resets the selection first and only then notifies betConfirmAdapter, so the confirmation list is
 * redrawn from the cleared data.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class BuyJcDialogResetListener
  implements DialogInterface.OnClickListener
{
  final BuyJcBaseActivity activity;

  BuyJcDialogResetListener(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.resetSelection();
    this.activity.betConfirmAdapter.notifyDataSetChanged();
  }
}
