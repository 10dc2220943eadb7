package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ItemSelectedListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class BuyJcJlHhtzRowCallback
  implements ItemSelectedListener
{
  final BuyJcJlHhtzActivity activity;

  BuyJcJlHhtzRowCallback(BuyJcJlHhtzActivity paramBuyJcJlHhtzActivity)
  {
    this.activity = paramBuyJcJlHhtzActivity;
  }

  /**
   * Selecting a row's model shows that match through the activity's showMatch.
   */
  @Override
  public final void onModelSelected(JcListItemNewModel paramJcListItemNewModel)
  {
    this.activity.showMatch(paramJcListItemNewModel);
  }
}
