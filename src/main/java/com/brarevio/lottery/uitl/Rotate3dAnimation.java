/*
 * Animation that turns a view about the Y axis from a start angle to an end angle, pivoting on a
 * given point. Android calls initialize first, which creates the Camera. Each frame,
 * applyTransformation then builds the transformation matrix from the interpolated angle.
 */
package com.brarevio.lottery.uitl;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Rotate3dAnimation extends Animation {
    private final float pivotX;
    private final float pivotY;
    private final float startAngle;
    private final float endAngle;
    private final float depth;
    private final boolean reverse;
    /**
     * Created in initialize rather than in the constructor, so applyTransformation depends on
     * initialize having run before it.
     */
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees,
                             float centerX, float centerY) {
        startAngle = fromDegrees;
        endAngle = toDegrees;
        pivotX = centerX;
        pivotY = centerY;
        // With depth fixed at 0, both translate branches below move the camera by zero, so only
        // the rotation affects each frame.
        this.depth = 0;
        reverse = true;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    /**
     * Rotates around the Y axis about the given center point.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.startAngle;
        // Interpolates linearly; for example, going from 0 to 90 degrees at interpolatedTime 0.5
        // gives 45.
        float degrees = fromDegrees
                + (endAngle - fromDegrees)
                * interpolatedTime;
        final float centerX = this.pivotX;
        final float centerY = this.pivotY;
        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();
        // The save and restore calls bracket the camera changes, so one frame's translation and
        // rotation do not carry over into the next frame.
        camera.save();
        if (reverse) {
            camera.translate(0, 0, depth * interpolatedTime);
        } else {
            camera.translate(0, 0, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Shifting the pivot to the origin before the rotation and back afterwards makes the view
        // turn about (centerX, centerY) rather than about its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
