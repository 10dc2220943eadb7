/*
 * Holds the looked-up views of one BuyHallAdapter2 row, an animation view among image, text and
 * layout views, so a recycled row reuses them without searching again; it also keeps the adapter
 * that created it.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.view.BounsPlusAnimationView;

final class BonusViewHolder
{
    public BounsPlusAnimationView animationView;
    public ImageView icon;
    public ImageView statusIcon;
    public TextView titleView;
    public TextView subtitleView;
    public View divider;
    public ImageView leftIcon;
    public RelativeLayout layout;
    public ImageView rightIcon;
    final BuyHallAdapter2 owner;

    private BonusViewHolder(BuyHallAdapter2 adapter)
    {
        this.owner = adapter;
    }

    BonusViewHolder(BuyHallAdapter2 adapter, byte flag)
    {
        this(adapter);
    }
}
