/*
 * Calls notifyDataSetChanged on the adapter when an animation ends. The adapter attaches it to its
 * removal slide, so the list redraws only after the row has slid away.
 */
package com.brarevio.lottery.adapter;

import android.view.animation.Animation;

final class AnimationRefreshListener implements Animation.AnimationListener{
    final JcBetConfirmAdapter adapter;

    AnimationRefreshListener(JcBetConfirmAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
