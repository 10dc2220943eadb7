/*
 * Hides playCodePanel with View.GONE once the attached animation ends, so it takes no layout space
 * afterwards; start and repeat events do nothing.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.view.animation.Animation;

final class BuyJcHideViewAnimListener
  implements Animation.AnimationListener
{
  final BuyJcBaseActivity activity;

  BuyJcHideViewAnimListener(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    this.activity.playCodePanel.setVisibility(View.GONE);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
