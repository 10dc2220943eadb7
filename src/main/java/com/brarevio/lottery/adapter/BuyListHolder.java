/*
 * Caches the text, tappable and divider views of one BuyListAdapter row, kept as the row's tag so
 * recycled rows skip view lookups.
 */
package com.brarevio.lottery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class BuyListHolder
{
    public ImageView arrow;
    public TextView content;
    public ImageView deleteIcon;
    public View divider;
    public LinearLayout layout;
    public TextView summary;
    final BuyListAdapter adapter;

    private BuyListHolder(BuyListAdapter adapter)
    {
        this.adapter = adapter;
    }

    BuyListHolder(BuyListAdapter adapter, byte flag)
    {
        this(adapter);
    }
}
