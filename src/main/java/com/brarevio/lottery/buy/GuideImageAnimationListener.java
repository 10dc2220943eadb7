/*
 * When the overlay animation starts, loads a guide image into overlayImage if it has none:
 * guide_trend for 11xuan5 games, guide_omission for K3 games, and nothing for other games. An
 * OutOfMemoryError while decoding is caught and logged, leaving the overlay empty. End and repeat
 * do nothing.
 */
package com.brarevio.lottery.buy;

import android.view.animation.Animation;

import com.brarevio.lottery.R;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.BitmapUtils;

final class GuideImageAnimationListener implements Animation.AnimationListener {
    final BuyBaseActivity activity;

    GuideImageAnimationListener(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Checking for an existing drawable first means the bitmap is decoded once and reused on
        // later starts.
        if(this.activity.overlayImage.getDrawable() == null) {
            try {
                if(AppUtils.is11xuan5Game(this.activity.game.gameCode)) {
                    this.activity.overlayImage.setImageBitmap(BitmapUtils.decodeRawResource(this.activity.context, R.drawable.guide_trend));
                } else if(AppUtils.isK3Game(this.activity.game.gameCode)) {
                    this.activity.overlayImage.setImageBitmap(BitmapUtils.decodeRawResource(this.activity.context, R.drawable.guide_omission));
                }
            } catch (OutOfMemoryError e) {
                AppUtils.debugLog("newguid outofmemory e:" + e);
            }
        }

    }
}
