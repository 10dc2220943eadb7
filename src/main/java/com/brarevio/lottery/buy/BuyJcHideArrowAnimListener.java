package com.brarevio.lottery.buy;

import android.view.animation.Animation;

final class BuyJcHideArrowAnimListener
  implements Animation.AnimationListener
{
  final BuyJcBaseActivity activity;

  BuyJcHideArrowAnimListener(BuyJcBaseActivity paramBuyJcBaseActivity)
  {
    this.activity = paramBuyJcBaseActivity;
  }

  @Override
  public final void onAnimationEnd(Animation paramAnimation)
  {
    // When the hide animation ends, the arrow is set GONE (8), so it no longer takes layout space
    // or receives touches.
    this.activity.sideArrowImage.setVisibility(8);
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
