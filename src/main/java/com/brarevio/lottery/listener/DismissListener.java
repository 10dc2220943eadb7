/*
 * Callback with one no-argument method, onSelectionChanged, despite the type's dismissal-related
 * name.
 */
package com.brarevio.lottery.listener;

public interface DismissListener {
    void onSelectionChanged();
}
