package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class BuyJcDialogResetListener
  implements DialogInterface.OnClickListener
{
  final BuyJcBaseActivity activity;

  BuyJcDialogResetListener(BuyJcBaseActivity paramBuyJcBaseActivity)
  {
    this.activity = paramBuyJcBaseActivity;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Reset comes before the notify so the adapter redraws from the cleared selection, not the old
    // one.
    this.activity.resetSelection();
    this.activity.betConfirmAdapter.notifyDataSetChanged();
  }
}
