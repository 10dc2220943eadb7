/*
 * Callback that reports a tap on one item, by its position.
 */
package com.brarevio.lottery.carousel;

/**
 * Told which item (index into the Items array) was tapped.
 */
public interface CarouselPositionListener {
    void onPositionClick(int position);
}
