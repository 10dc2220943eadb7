/*
 * Ends a pull-to-refresh once an animation finishes: if the activity's isDataLoading flag is set,
 * the flag is cleared and the refresh view's header refresh is completed. Repeat and start events
 * do nothing.
 */
package com.brarevio.lottery.buy;

import android.view.animation.Animation;

final class AnimationEndListener implements Animation.AnimationListener {
    final BuyJcBaseActivity activity;

    AnimationEndListener(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.activity.isDataLoading) {
            this.activity.isDataLoading = false;
            this.activity.refreshView.onHeaderRefreshComplete();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
