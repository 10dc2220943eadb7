/*
 * Turns detected gestures into actions on TouchImageView. A double tap animates between the zoom
 * bounds and a fling starts a FlingRunnable. Long press and single tap are forwarded as view
 * clicks.
 */
package com.brarevio.lottery.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final TouchImageView view;

    GestureListener(TouchImageView view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        boolean handled = false;
        // Double taps are ignored while dragging, zooming, flinging or animating.
        if (this.view.scaleMode == TouchState.NONE) {
            // At exactly minScale a double tap zooms to maxScale; at any other scale it returns to
            // minScale.
            float targetZoom = this.view.saveScale == this.view.minScale ? this.view.maxScale : this.view.minScale;
            ZoomAnimator zoomAnimator = new ZoomAnimator(this.view, targetZoom, motionEvent.getX(), motionEvent.getY(), false);
            this.view.postOnNextFrame(zoomAnimator);
            handled = true;
        }

        return handled;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The previous fling is stopped first so that two runnables do not both keep moving the
        // matrix.
        if (this.view.flingRunner != null) {
            this.view.flingRunner.cancelFling();
        }

        this.view.flingRunner = new FlingRunnable(this.view, (int)velocityX, (int)velocityY);
        this.view.postOnNextFrame(this.view.flingRunner);
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        this.view.performLongClick();
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        return this.view.performClick();
    }
}
