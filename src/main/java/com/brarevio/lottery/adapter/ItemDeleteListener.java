/*
 * Forwards a tap on a BuyListAdapter row's delete icon to its listener with the position captured
 * at bind time; with no listener set nothing happens.
 */
package com.brarevio.lottery.adapter;

import android.view.View;

final class ItemDeleteListener implements View.OnClickListener
{
    final BuyListAdapter adapter;
    private final int position;

    ItemDeleteListener(BuyListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v)
    {
        if (this.adapter.listener != null)
        {
            this.adapter.listener.onItemDelete(this.position);
        }
    }
}
