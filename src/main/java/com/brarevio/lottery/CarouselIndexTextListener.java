/*
 * Carousel index listener that shows each new index in CarouselActivity's indexText as decimal
 * text, so an index of 3 displays as "3".
 */
package com.brarevio.lottery;

import com.brarevio.lottery.carousel.CarouselIndexListener;

final class CarouselIndexTextListener implements CarouselIndexListener {

    final CarouselActivity activity;

    CarouselIndexTextListener(CarouselActivity carouselactivity) {
        activity = carouselactivity;
    }
    @Override
    public final void onIndexChanged(int i) {
        activity.indexText.setText((new StringBuilder()).append(i).toString());
    }
}
