/*
 * Dialog button handler whose onClick performs no work of its own, whichever button index is
 * passed.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class BuyJcDialogIgnoreListener
  implements DialogInterface.OnClickListener
{
  final BuyJcBaseActivity activity;

  BuyJcDialogIgnoreListener(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
