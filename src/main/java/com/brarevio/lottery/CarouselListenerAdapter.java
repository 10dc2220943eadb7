/*
 * Carousel listener that only stores CarouselActivity and overrides no callbacks.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.carousel.CarouselListener;

final class CarouselListenerAdapter implements CarouselListener{

    final CarouselActivity activity;

    CarouselListenerAdapter(CarouselActivity carouselactivity) {
        activity = carouselactivity;
    }
}
