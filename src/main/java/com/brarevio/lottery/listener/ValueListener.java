/*
 * A single-method callback: the dialog passes its five ints in one call and gets nothing back.
 */
package com.brarevio.lottery.listener;

/**
 * Receives the choice made in a SelectionDialog: its type and the four option values.
 */
public interface ValueListener {
    void onSelected(int type, int first, int second, int third, int fourth);
}
