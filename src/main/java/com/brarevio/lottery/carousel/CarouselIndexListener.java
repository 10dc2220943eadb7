/*
 * Callback that reports the index of the item that settled at the front.
 */
package com.brarevio.lottery.carousel;

/**
 * Told which item has come to rest at the front.
 */
public interface CarouselIndexListener {
    void onIndexChanged(int index);
}
