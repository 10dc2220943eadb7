/*
 * Callback pair for stepping forward or back, each with no arguments.
 */
package com.brarevio.lottery.listener;

public interface PageListener {
    void onNext();

    void onPrevious();
}
