/*
 * Animates a zoom to targetZoom over successive frames while sliding the tapped point toward the
 * view centre. The view stays in ANIMATE_ZOOM until the last frame sets it back to NONE.
 */
package com.brarevio.lottery.view;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Runnable class for animating the scale of the view
 */
final class ZoomAnimator implements Runnable {
    private final float targetZoom;
    private PointF endPoint;
    private PointF startPoint;
    private float startZoom;
    private boolean stretchToSuper;
    final TouchImageView view;
    private float focusX;
    private float focusY;
    private long startTime;
    private final AccelerateDecelerateInterpolator interpolator;

    ZoomAnimator(final TouchImageView view, final float targetZoom, final float x, final float y,
                 final boolean stretchToSuper) {
        this.view = view;
        interpolator = new AccelerateDecelerateInterpolator();

        view.scaleMode = TouchState.ANIMATE_ZOOM;
        startTime = System.currentTimeMillis();
        startZoom = view.saveScale;
        this.targetZoom = targetZoom;
        this.stretchToSuper = stretchToSuper;
        // The touch point is kept in drawable coordinates so that the same image point can be
        // tracked while the scale changes.
        PointF pointf = view.touchToDrawable(x, y);
        focusX = pointf.x;
        focusY = pointf.y;
        startPoint = view.drawableToTouch(focusX, focusY);
        endPoint = new PointF(view.viewWidth / 2, view.viewHeight / 2);
    }

    @Override
    public final void run() {
        long currentTime = System.currentTimeMillis();
        float elapsedTime = currentTime - startTime;
        // the animation lasts 500 ms
        float t = Math.min(1f, elapsedTime / 500.0F);
        float spanScale = interpolator.getInterpolation(t);
        // The wanted absolute zoom is divided by saveScale to get the factor passed to scaleImage.
        // For example, with startZoom 1, targetZoom 3 and eased progress 0.5, the wanted zoom is
        // 2, so a current scale of 1.5 gives 2 / 1.5 ≈ 1.33.
        float spanZoom = ((startZoom + spanScale * (targetZoom - startZoom)) / view.saveScale);

        view.scaleImage(spanZoom, focusX, focusY, stretchToSuper);
        float spanX = (startPoint.x + (spanScale * (endPoint.x - startPoint.x)));
        float spanY = (startPoint.y + (spanScale * (endPoint.y - startPoint.y)));

        PointF pointf = view.drawableToTouch(focusX, focusY);
        // Translating by the gap between the interpolated point and where the focus point now
        // lands moves that point along a straight line toward endPoint.
        view.drawMatrix.postTranslate(spanX - pointf.x, spanY - pointf.y);

        view.fixScaleTranslation();
        view.setImageMatrix(view.drawMatrix);

        if (spanScale < 1f) {
            view.postOnNextFrame(this);
        } else {
            view.scaleMode = TouchState.NONE;
        }
    }
}
