/*
 * Handler for CarouselActivity: message 0 writes activity.lastTime into indexText as decimal text;
 * other message codes only reach the base handleMessage.
 */
package com.brarevio.lottery;

import android.os.Handler;
import android.os.Message;

final class CarouselHandler extends Handler {

    final CarouselActivity activity;

    CarouselHandler(CarouselActivity carouselactivity) {
        activity = carouselactivity;
    }
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
        default:
            break;
        case 0:
            activity.indexText.setText((new StringBuilder()).append(activity.lastTime).toString());
            break;
        }
        super.handleMessage(message);
    }
}
