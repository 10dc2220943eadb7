/*
 * Loads the side-arrow guide bitmap into sideArrowImage when the attached animation starts, and
 * only if the view has no drawable yet, so the image is decoded at most once while it succeeds;
 * end and repeat events are ignored.
 */
package com.brarevio.lottery.buy;

import android.view.animation.Animation;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.BitmapUtils;

final class BuyJcGuideAnimListener
  implements Animation.AnimationListener
{
  final BuyJcBaseActivity activity;

  BuyJcGuideAnimListener(BuyJcBaseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
    // the guide image is loaded lazily on first use
    if (this.activity.sideArrowImage.getDrawable() == null) {
      // An OutOfMemoryError while decoding is logged and swallowed, leaving the view empty so the
      // next animation start tries again.
      try
      {
        this.activity.sideArrowImage.setImageBitmap(BitmapUtils.decodeRawResource(this.activity.context, R.drawable.guide_side_arrow));
      }
      catch (OutOfMemoryError e)
      {
        AppUtils.debugLog("newguid outofmemory e:" + e);
      }
    }
  }
}
