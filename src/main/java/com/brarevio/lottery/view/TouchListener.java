/*
 * Routes each touch on the TouchImageView. The scale and gesture detectors see the event first. A
 * single finger then drags drawMatrix while the view is idle, dragging or flinging, and the matrix
 * is applied on every event.
 */
package com.brarevio.lottery.view;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener {
    final TouchImageView view;
    private PointF lastTouch;

    TouchListener(TouchImageView view) {
        super();
        this.view = view;
        this.lastTouch = new PointF();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The detectors run before the switch, so a pinch that sets ZOOM in onScaleBegin keeps
        // this event from also dragging.
        this.view.scaleDetector.onTouchEvent(event);
        this.view.gestureDetector.onTouchEvent(event);
        PointF pt = new PointF(event.getX(), event.getY());
        if (this.view.scaleMode == TouchState.NONE || this.view.scaleMode == TouchState.DRAG || this.view.scaleMode == TouchState.FLING) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.lastTouch.set(pt);
                    // A new touch stops a running fling so that the finger takes over the image.
                    if (this.view.flingRunner != null) {
                        this.view.flingRunner.cancelFling();
                    }

                    this.view.scaleMode = TouchState.DRAG;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    this.view.scaleMode = TouchState.NONE;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (this.view.scaleMode == TouchState.DRAG) {
                        // Movement is measured from the previous event; for example, moving from x
                        // 100 to x 130 gives deltaX 30 before getDragDelta adjusts it for the view
                        // and image widths.
                        float deltaX = pt.x - this.lastTouch.x;
                        float deltaY = pt.y - this.lastTouch.y;
                        float fixTransX = TouchImageView.getDragDelta(deltaX, this.view.viewWidth, this.view.getImageWidth());
                        float fixTransY = TouchImageView.getDragDelta(deltaY, this.view.viewHeight, this.view.getImageHeight());
                        this.view.drawMatrix.postTranslate(fixTransX, fixTransY);
                        this.view.fixTranslation();
                        this.lastTouch.set(pt.x, pt.y);
                    }
            }
        }

        this.view.setImageMatrix(this.view.drawMatrix);
        return true;
    }
}
