package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ItemUpdateListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class BuyJcBdBfRowListener
  implements ItemUpdateListener
{
  final BuyJcBdBfActivity activity;

  BuyJcBdBfRowListener(BuyJcBdBfActivity paramBuyJcBdBfActivity)
  {
    this.activity = paramBuyJcBdBfActivity;
  }

  /**
   * A changed row model is shown through showMatch, the same call used when a row is selected.
   */
  @Override
  public final void onModelChanged(JcListItemNewModel paramJcListItemNewModel)
  {
    this.activity.showMatch(paramJcListItemNewModel);
  }
}
