/*
 * Submits the order through the owning activity when the dialog button is clicked; the dialog and
 * button index are ignored.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class BuyJcDialogRefreshListener
  implements DialogInterface.OnClickListener
{
  final BuyJcBaseActivity activity;

  BuyJcDialogRefreshListener(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.submitOrder();
  }
}
