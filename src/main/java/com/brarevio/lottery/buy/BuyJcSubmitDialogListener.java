package com.brarevio.lottery.buy;

import android.content.DialogInterface;

/**
 * Button handler for the sale-status dialog. It changes nothing, so submission stays stopped.
 */
final class BuyJcSubmitDialogListener
  implements DialogInterface.OnClickListener
{
  final BuyJcSubmitCallback callback;

  BuyJcSubmitDialogListener(BuyJcSubmitCallback paramBuyJcSubmitCallback)
  {
    this.callback = paramBuyJcSubmitCallback;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
