/*
 * Callback that passes a selected int index to its implementer.
 */
package com.brarevio.lottery.listener;

public interface IndexListener {
    void onIndexSelected(int index);
}
