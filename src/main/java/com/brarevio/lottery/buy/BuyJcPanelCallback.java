package com.brarevio.lottery.buy;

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
    // A visible play-code panel (0 is VISIBLE) starts its hide animation before the tool panel is
    // toggled.
    if (this.activity.playCodePanel.getVisibility() == 0) {
      this.activity.playCodeContainer.startAnimation(this.activity.containerHideAnim);
    }
    this.activity.toggleToolPanel();
  }
}
