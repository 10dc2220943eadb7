/*
 * Hides filterPanel with View.GONE once the animation ends, so the panel stays visible while the
 * animation plays and then stops taking layout space. Start and repeat do nothing.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.view.animation.Animation;

final class PanelLeaveListener2 implements Animation.AnimationListener
{

    final SameHistroyOddsActivity activity;

    PanelLeaveListener2(SameHistroyOddsActivity sameHistroyOddsActivity)
    {
        super();
        activity = sameHistroyOddsActivity;
    }

    public final void onAnimationEnd(Animation animation)
    {
        activity.filterPanel.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
