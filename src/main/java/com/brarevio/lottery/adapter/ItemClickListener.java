/*
 * Forwards a tap on a BuyListAdapter row to its listener with the position captured at bind time;
 * with no listener set the tap does nothing.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener
{
    final BuyListAdapter adapter;
    private final int position;

    ItemClickListener(BuyListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v)
    {
        if (this.adapter.listener != null)
        {
            this.adapter.listener.onItemClick(this.position);
        }
    }
}
