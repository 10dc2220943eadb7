/*
 * Callback with one no-argument method, onCancel, that the caller invokes to report a
 * cancellation.
 */
package com.brarevio.lottery.listener;

public interface CancelListener {
    void onCancel();
}
