/*
 * Callback that passes the int id of a selected item.
 */
package com.brarevio.lottery.listener;

public interface SelectionListener {
    void onItemSelected(int itemId);
}
