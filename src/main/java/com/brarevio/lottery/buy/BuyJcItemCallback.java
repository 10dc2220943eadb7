/*
 * Refreshes the pass-type selection on the owning activity, passing false, whenever a number is
 * picked; the view and number themselves are ignored.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.view.OnNumberSelectedListener;

final class BuyJcItemCallback
  implements OnNumberSelectedListener
{
  final BuyJcBaseActivity activity;

  BuyJcItemCallback(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onNumberSelected(View view, int number)
  {
    this.activity.refreshChuanSelection(false);
  }
}
