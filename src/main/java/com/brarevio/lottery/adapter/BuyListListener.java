/*
 * Receives BuyListAdapter events: arrow removals, plus row and delete taps by position.
 */
package com.brarevio.lottery.adapter;

public interface BuyListListener
{
    void onDataChanged();

    void onItemClick(int position);

    void onItemDelete(int position);
}
