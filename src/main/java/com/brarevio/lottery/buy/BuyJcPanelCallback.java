package com.brarevio.lottery.buy;

import android.view.View;
import com.brarevio.lottery.view.ClickCallback;

final class BuyJcPanelCallback
  implements ClickCallback
{
  final BuyJcBaseActivity activity;

  BuyJcPanelCallback(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClicked()
  {
    // A visible play-code panel starts its hide animation before the tool panel is
    // toggled.
    if (this.activity.playCodePanel.getVisibility() == View.VISIBLE) {
      this.activity.playCodeContainer.startAnimation(this.activity.containerHideAnim);
    }
    this.activity.toggleToolPanel();
  }
}
