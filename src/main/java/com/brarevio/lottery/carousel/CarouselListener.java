package com.brarevio.lottery.carousel;

/**
 * Marker for the owner of a Carousel; it declares no callbacks.
 */
public interface CarouselListener {
}
