/*
 * Callback that passes a new width and height, both as ints.
 */
package com.brarevio.lottery.listener;

public interface SizeListener {
    void onSizeChanged(int newWidth, int newHeight);
}
