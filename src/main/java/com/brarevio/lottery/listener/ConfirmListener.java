/*
 * Callback with one no-argument method, onConfirm, that the caller invokes to report a
 * confirmation.
 */
package com.brarevio.lottery.listener;

public interface ConfirmListener {
    void onConfirm();
}
