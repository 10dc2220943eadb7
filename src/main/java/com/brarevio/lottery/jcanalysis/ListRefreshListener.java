/*
 * When a refresh finishes, refreshScores runs if matches are already loaded, otherwise
 * loadMatches. loadPushConfig runs in both cases.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.FinishListener;

final class ListRefreshListener
  implements FinishListener
{
  final JcBifenzhiboActivity activity;
  
  ListRefreshListener(JcBifenzhiboActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onFinish()
  {
    if (this.activity.allMatches.size() > 0)
    {
      this.activity.refreshScores();
    }
    else
    {
      this.activity.loadMatches();
    }
    this.activity.loadPushConfig();
  }
}
