/*
 * When the slide-out ends, drops every cached row view and makes the list rebind, so the removed
 * item's row disappears and getView refills the cache.
 */
package com.brarevio.lottery.adapter;

import android.view.animation.Animation;

final class BuyListAnimationListener implements Animation.AnimationListener
{
    final BuyListAdapter adapter;

    BuyListAnimationListener(BuyListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onAnimationEnd(Animation animation)
    {
        this.adapter.viewCache.clear();
        this.adapter.notifyDataSetChanged();
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
    }
}
