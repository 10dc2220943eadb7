/*
 * Reloads the issue data on the owning activity when the operation it listens to reports that it
 * has finished.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.listener.FinishListener;

final class BuyJcRefreshCallback
  implements FinishListener
{
  final BuyJcBaseActivity activity;

  BuyJcRefreshCallback(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFinish()
  {
    this.activity.loadIssueData();
  }
}
