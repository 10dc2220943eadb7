/*
 * Callback with one no-argument method, onStart, that the caller invokes to report a start.
 */
package com.brarevio.lottery.listener;

public interface StartListener {
    void onStart();
}
