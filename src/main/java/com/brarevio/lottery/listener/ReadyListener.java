/*
 * Callback with one no-argument method, onReady, that the caller invokes to report readiness.
 */
package com.brarevio.lottery.listener;

public interface ReadyListener {
    void onReady();
}
