/*
 * Hands a changed row model to the activity's showMatch, the same call BuyJcBdBfRowCallback makes
 * for a selected row.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.ItemUpdateListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class BuyJcBdBfRowListener
  implements ItemUpdateListener
{
  final BuyJcBdBfActivity activity;

  BuyJcBdBfRowListener(BuyJcBdBfActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onModelChanged(JcListItemNewModel model)
  {
    this.activity.showMatch(model);
  }
}
