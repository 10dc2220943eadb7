/*
 * Carousel click listener that shows a centered toast with the clicked position; clicking position
 * 2 shows "Position=2".
 */
package com.brarevio.lottery;

import com.brarevio.lottery.carousel.CarouselPositionListener;
import com.brarevio.lottery.uitl.AppUtils;

final class CarouselPositionTextListener implements CarouselPositionListener {

    final CarouselActivity activity;

    CarouselPositionTextListener(CarouselActivity carouselactivity) {
        activity = carouselactivity;
    }
    @Override
    public final void onPositionClick(int i) {
        AppUtils.showCenterToast(activity.context, "Position=" + i);
    }
}
