/*
 * Runs the owning activity's back action when the data-loaded event arrives, adding no logic of
 * its own.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.view.DataLoadedCallback;

final class BuyJcWorkCallback
  implements DataLoadedCallback
{
  final BuyJcBaseActivity activity;

  BuyJcWorkCallback(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDataLoaded()
  {
    this.activity.handleBackAction();
  }
}
