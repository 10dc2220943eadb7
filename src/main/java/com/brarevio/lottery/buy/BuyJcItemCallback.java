package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.view.OnNumberSelectedListener;

final class BuyJcItemCallback
  implements OnNumberSelectedListener
{
  final BuyJcBaseActivity activity;

  BuyJcItemCallback(BuyJcBaseActivity paramBuyJcBaseActivity)
  {
    this.activity = paramBuyJcBaseActivity;
  }

  /**
   * Every number change recomputes the pass-type selection, whichever view or value triggered it.
   */
  @Override
  public final void onNumberSelected(View paramView, int paramInt)
  {
    this.activity.refreshChuanSelection(false);
  }
}
