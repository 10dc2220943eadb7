/*
 * When the animation ends, hides trendLayout for 11xuan5 games or omissionListView for the other
 * games, each only if it is not null. Doing it at the end lets the animation play on the visible
 * view before the view is removed from layout.
 */
package com.brarevio.lottery.buy;

import android.view.View;
import android.view.animation.Animation;

import com.brarevio.lottery.uitl.AppUtils;

final class HideViewAnimationListener implements Animation.AnimationListener {
    final BuyBaseActivity activity;

    HideViewAnimationListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if(AppUtils.is11xuan5Game(this.activity.game.gameCode)) {
            if(this.activity.trendLayout != null) {
                this.activity.trendLayout.setVisibility(View.GONE);
            }
        } else if(this.activity.omissionListView != null) {
            this.activity.omissionListView.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
