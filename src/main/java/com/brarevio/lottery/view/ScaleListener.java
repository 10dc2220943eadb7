/*
 * Drives pinch zoom. During the gesture it scales the image around the fingers and marks the view
 * as zooming. When the gesture ends it animates back inside minScale..maxScale if the pinch
 * overshot.
 */
package com.brarevio.lottery.view;

import android.view.ScaleGestureDetector;

final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final TouchImageView view;

    ScaleListener(TouchImageView view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        this.view.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        this.view.scaleMode = TouchState.ZOOM;
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        super.onScaleEnd(detector);
        this.view.scaleMode = TouchState.NONE;
        boolean animateToBounds = false;
        float targetZoom = this.view.saveScale;
        // Overshoot check: with maxScale 3, a saveScale of 3.4 animates to 3, while a scale
        // already inside the bounds needs no animation.
        if (this.view.saveScale > this.view.maxScale) {
            targetZoom = this.view.maxScale;
            animateToBounds = true;
        } else if (this.view.saveScale < this.view.minScale) {
            targetZoom = this.view.minScale;
            animateToBounds = true;
        }

        if (animateToBounds) {
            // The snap-back zooms around the view centre, for example (540, 960) for a 1080 by
            // 1920 view.
            ZoomAnimator zoomAnimator = new ZoomAnimator(this.view, targetZoom, (float)(this.view.viewWidth / 2), (float)(this.view.viewHeight / 2), true);
            this.view.postOnNextFrame(zoomAnimator);
        }

    }
}
