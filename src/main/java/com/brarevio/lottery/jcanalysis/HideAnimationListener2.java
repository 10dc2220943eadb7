/*
 * Hides the activity's drawer view once an animation finishes, and ignores the start and repeat
 * events.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * 隐藏动画监听器
 */
final class HideAnimationListener2 implements AnimationListener {
    final OddsChangeJlActivity activity;

    HideAnimationListener2(OddsChangeJlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // 不处理
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // 不处理
    }

    /**
     * Runs only after the last frame, so the drawer stays visible for the whole hide animation and
     * is then removed from layout with GONE.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        // 隐藏侧边栏
        activity.drawer.setVisibility(View.GONE);
    }
}
