/*
 * Callback with one no-argument method, onFinish, that the caller invokes to report a finish.
 */
package com.brarevio.lottery.listener;

public interface FinishListener {
    void onFinish();
}
