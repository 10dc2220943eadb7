/*
 * Hands the selected row model straight to the activity's showMatch, so selecting a row and
 * showing its match happen as one step.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.adapter.OnItemSelectedListener;
import com.brarevio.lottery.model.JcListItemNewModel;

final class BuyJcBdBfRowCallback
  implements OnItemSelectedListener
{
  final BuyJcBdBfActivity activity;

  BuyJcBdBfRowCallback(BuyJcBdBfActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(JcListItemNewModel model)
  {
    this.activity.showMatch(model);
  }
}
