/*
 * Animation listener that sets the activity's filter panel to GONE only when the animation ends,
 * so the panel stays visible while the animation plays.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener3 implements Animation.AnimationListener {

    final SameHistroyJlOddsActivity activity;

    HideAnimationListener3(SameHistroyJlOddsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation arg0) {
    }

    @Override
    public final void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public final void onAnimationEnd(Animation arg0) {
        activity.filterPanel.setVisibility(View.GONE);
    }
}
