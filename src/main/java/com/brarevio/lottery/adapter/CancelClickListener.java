package com.brarevio.lottery.adapter;

import android.view.View;

/**
 * Removes the bound item and slides its row out. The list refreshes only when the animation ends.
 */
final class CancelClickListener implements View.OnClickListener
{
    final BuyListAdapter adapter;
    private final String key;
    private final int position;

    CancelClickListener(BuyListAdapter adapter, String key, int position)
    {
        this.adapter = adapter;
        this.key = key;
        this.position = position;
    }

    public final void onClick(View v)
    {
        // Does nothing once the cache has been cleared by a finished slide-out until the row is
        // bound again, nor while this row is still sliding out.
        if (this.adapter.viewCache.containsKey(this.key) && !isSlidingOut())
        {
            this.adapter.items.remove(this.position);
            if (this.adapter.listener != null)
            {
                this.adapter.listener.onDataChanged();
            }
            // Any running animation is cleared so the slide-out starts from the row's resting
            // place.
            if (this.adapter.viewCache.get(this.key).getAnimation() != null)
            {
            	this.adapter.viewCache.get(this.key).clearAnimation();
            }
            this.adapter.viewCache.get(this.key).startAnimation(this.adapter.outAnimation);
        }
    }

    private boolean isSlidingOut()
    {
        return this.adapter.viewCache.get(this.key).getAnimation() == this.adapter.outAnimation
                && !this.adapter.outAnimation.hasEnded();
    }
}
