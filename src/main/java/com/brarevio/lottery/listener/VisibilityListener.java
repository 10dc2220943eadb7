/*
 * Callback pair: one passes a boolean enabled state, the other has no arguments.
 */
package com.brarevio.lottery.listener;

public interface VisibilityListener {
    void onStateChanged(boolean enabled);

    void onSelectionChanged();
}
