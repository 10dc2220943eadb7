package com.brarevio.lottery.pay;

import android.view.View;

/**
 * Click listener that does nothing; setting it still makes the view clickable, so taps are
 * consumed without any effect.
 */
final class NoOpClickListener implements View.OnClickListener {
    final YinlianYuyinActivity activity;

    NoOpClickListener(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
