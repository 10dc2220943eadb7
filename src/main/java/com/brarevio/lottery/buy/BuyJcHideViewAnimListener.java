package com.brarevio.lottery.buy;

import android.view.animation.Animation;

final class BuyJcHideViewAnimListener
  implements Animation.AnimationListener
{
  final BuyJcBaseActivity activity;

  BuyJcHideViewAnimListener(BuyJcBaseActivity paramBuyJcBaseActivity)
  {
    this.activity = paramBuyJcBaseActivity;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    // When the hide animation ends, the panel is set GONE (8), so it no longer takes layout space
    // or receives touches.
    this.activity.playCodePanel.setVisibility(8);
  }

  @Override
  public final void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public final void onAnimationStart(Animation paramAnimation)
  {
  }
}
