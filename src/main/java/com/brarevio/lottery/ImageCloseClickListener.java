/*
 * Closes the image viewer: any click on the attached view finishes TouchImageViewActivity.
 */
package com.brarevio.lottery;

import android.view.View;

final class ImageCloseClickListener implements View.OnClickListener {
    final TouchImageViewActivity activity;

    ImageCloseClickListener(TouchImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
