/*
 * Hands the selected row model straight to the activity's showMatch, so selecting a row and
 * showing its match happen as one step.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ItemSelectedListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class BuyJcJlHhtzRowCallback
  implements ItemSelectedListener
{
  final BuyJcJlHhtzActivity activity;

  BuyJcJlHhtzRowCallback(BuyJcJlHhtzActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onModelSelected(JcListItemNewModel model)
  {
    this.activity.showMatch(model);
  }
}
