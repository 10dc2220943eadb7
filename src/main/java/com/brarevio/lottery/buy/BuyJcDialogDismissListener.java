/*
 * Dialog button handler whose onClick performs no work of its own, whichever button index is
 * passed.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class BuyJcDialogDismissListener
  implements DialogInterface.OnClickListener
{
  final BuyJcBaseActivity activity;

  BuyJcDialogDismissListener(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
