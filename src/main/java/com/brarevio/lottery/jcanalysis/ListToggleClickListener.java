package com.brarevio.lottery.jcanalysis;

import android.view.View;

/**
 * Click version of the refresh logic: refreshScores if allMatches is non-empty, otherwise
 * loadMatches, followed by loadPushConfig in both cases.
 */
final class ListToggleClickListener
  implements View.OnClickListener
{
  final JcBifenzhiboActivity activity;
  
  ListToggleClickListener(JcBifenzhiboActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View v)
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
