/*
 * Dialog button handler whose onClick performs no work of its own; the stored submit callback is
 * kept but not consulted.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class BuyJcSubmitDialogListener
  implements DialogInterface.OnClickListener
{
  final BuyJcSubmitCallback callback;

  BuyJcSubmitDialogListener(BuyJcSubmitCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
