/*
 * Shows a drawable through an image matrix so it can be zoomed and panned while it stays inside
 * the view. On measure, and on each new image, fitImageToView scales the drawable to fit the view
 * and centres it. That fitted size is matchViewWidth/Height, and saveScale is the zoom on top of
 * it, so the shown size is the fitted size times saveScale. scaleImage multiplies the zoom around
 * a focus point and clamps it, while fixTranslation and fixScaleTranslation clamp or centre the
 * offset. Matrix, zoom and sizes are saved to a Bundle, and after a restore the next fit uses them
 * to keep the same zoom and relative position.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
    Matrix drawMatrix;// 图片Matrix矩阵
    TouchState scaleMode;
    Context context;
    ScaleGestureDetector scaleDetector;
    GestureDetector gestureDetector;
    FlingRunnable flingRunner;

    /**
     * Set in onMeasure from the measure specs; every clamp and fit reads these.
     */
    int viewWidth, viewHeight;//View当前的宽高
    private int prevViewWidth, prevViewHeight;//View上次的宽高
    /**
     * matchView sizes are the drawable scaled to fit the view at zoom 1, e.g. 400 x 200 for a 200
     * x 100 drawable in a 400 x 800 view. The prev values are copies taken by saveState or
     * restored from a Bundle.
     */
    private float matchViewWidth, matchViewHeight, prevMatchViewWidth, prevMatchViewHeight;//图片适配View后的宽高及上次的值

    /**
     * Supplies the previous translation when fitImageToView rebuilds the matrix at a zoom other
     * than 1.
     */
    private Matrix savedMatrix;// 上次保存的Matrix矩阵

    /**
     * Zoom relative to the fitted size, where 1 means fitted. fitImageToView rebuilds from the
     * saved matrix only when this is not 1.
     */
    float saveScale;// 当前缩放率

    /**
     * Scratch array shared by most methods, each refilling it from a matrix before use.
     * onRestoreInstanceState replaces it with the Bundle's array, which needs at least nine values
     * for Matrix.setValues.
     */
    float[] matrixValues;//用于计算Matrix的数组

    /**
     * isFirstLayout stays true until the first onMeasure. needsReset asks the next fit to discard
     * the zoom and recentre.
     */
    private boolean isFirstLayout;
    private boolean needsReset;

    /**
     * 最大缩放率
     */
    float maxScale;

    /**
     * 最小缩放率
     */
    float minScale;

    /**
     * Looser limits for callers that pass allowOverscale to scaleImage; with the defaults set in
     * init they are 0.75 and 3.75.
     */
    float minAllowedScale;//允许的最小缩放
    float maxAllowedScale;//允许的最大缩放

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 内容不大于View时不允许拖动
     */
    static float getDragDelta(float delta, float viewSide, float contentSide) {
        // Example: a 300 px wide image in a 400 px view cannot move sideways, so any delta gives
        // 0; at 600 px wide the delta passes through unchanged.
        if (contentSide <= viewSide) {
            return 0;
        }
        return delta;
    }

    /**
     * Example: under AT_MOST, a 1000 px drawable with a 600 px limit gives 600, and a 300 px
     * drawable gives 300.
     */
    private static int measureDimension(int measureSpecMode, int measureSpecSize, int intrinsicSize) {
        switch (measureSpecMode) {
            // the parent has determined an exact size for the child
            case MeasureSpec.EXACTLY:
                return measureSpecSize;
            // the child can be as large as it wants up to the specified size
            case MeasureSpec.AT_MOST:
                return Math.min(intrinsicSize, measureSpecSize);
            // the parent has not imposed any constraint
            case MeasureSpec.UNSPECIFIED:
                return intrinsicSize;
            default:
                return measureSpecSize;
        }
    }

    /**
     * 把触摸点坐标转换为Drawable上的坐标
     */
    PointF touchToDrawable(float x, float y) {
        // Inverts the matrix mapping on each axis. With a 200 px drawable shown 400 px wide and
        // shifted by -100, touch x 100 gives (100 + 100) * 200 / 400 = 100. A drawable must be
        // set, or getDrawable() returns null and this throws.
        drawMatrix.getValues(matrixValues);
        float drawableWidth = getDrawable().getIntrinsicWidth();
        float drawableHeight = getDrawable().getIntrinsicHeight();
        float transX = matrixValues[Matrix.MTRANS_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        float drawableX = drawableWidth * (x - transX) / getImageWidth();
        float drawableY = drawableHeight * (y - transY) / getImageHeight();
        return new PointF(drawableX, drawableY);
    }

    private void markNeedsReset() {
        // Has no effect until the first measure, so an image set before then keeps the current
        // saveScale.
        if (!isFirstLayout)
            needsReset = true;
    }

    /**
     * 调整一个轴向的平移距离
     * @param axis 哪一个轴向？2为X轴，5为Y轴
     * @param translate 平移距离
     * @param prevImageSide 上一次缩放了的图片宽度或高度
     * @param imageSide 现在缩放了的图片宽度或高度
     * @param prevViewSide 上一次View宽度或高度
     * @param viewSide 现在View宽度或高度
     * @param drawableSide 图片对应的Drawable宽度或高度
     */
    private void fixAxisTranslation(int axis, float translate, float prevImageSide, float imageSide, int prevViewSide, int viewSide, int drawableSide) {
        // There are three cases. An image smaller than the view is centred. An image shifted past
        // the start edge (positive translation) is centred on its overflow. Otherwise the point
        // that was at the view's centre stays at the centre. Example: prevImageSide 800,
        // prevViewSide 400 and translate -200 give percentage (200 + 200) / 800 = 0.5; with
        // imageSide 1000 and viewSide 500 the new value is -(500 - 250) = -250.
        if (imageSide < viewSide)
            matrixValues[axis] = (viewSide - (drawableSide * matrixValues[Matrix.MSCALE_X])) * 0.5f;

        else if (translate > 0)
            matrixValues[axis] = -((imageSide - viewSide) * 0.5f);

        else {
            float percentage = (Math.abs(translate) + (0.5f * prevViewSide)) / prevImageSide;

            matrixValues[axis] = -((percentage * imageSide) - (viewSide * 0.5f));

        }
    }

    private void init(Context context) {
        super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        drawMatrix = new Matrix();
        savedMatrix = new Matrix();
        matrixValues = new float[9];
        saveScale = 1f;
        minScale = 1f;
        maxScale = 3f;
        // The overscale limits are derived once from the base limits, 0.75 x 1 and 1.25 x 3 here.
        // Changing minScale or maxScale later does not move them.
        minAllowedScale = minScale * 0.75f;
        maxAllowedScale = maxScale * 1.25f;

        isFirstLayout = true;
        // The matrix is installed first, and ScaleType.MATRIX makes ImageView draw through it
        // instead of doing its own fitting.
        setImageMatrix(drawMatrix);
        //设置图片属性
        setScaleType(ScaleType.MATRIX);
        scaleMode = TouchState.NONE;
        setOnTouchListener(new TouchListener(this));
    }

    /**
     * 以焦点为中心缩放，缩放率限制在允许范围内
     */
    void scaleImage(float deltaScale, float focusX, float focusY, boolean allowOverscale) {
        // Example without overscale: saveScale 2.5 with deltaScale 1.5 would give 3.75, above
        // maxScale 3. saveScale therefore becomes 3, and the applied delta is 3 / 2.5 = 1.2. The
        // matrix then scales about the focus point, and fixScaleTranslation clamps and recentres.
        float lowerScale;
        float upperScale;
        if (allowOverscale) {
            lowerScale = minAllowedScale;
            upperScale = maxAllowedScale;
        } else {
            lowerScale = minScale;
            upperScale = maxScale;
        }
        float origScale = saveScale;
        saveScale *= deltaScale;
        if (saveScale > upperScale) {
            saveScale = upperScale;
            deltaScale = upperScale / origScale;
        } else if (saveScale < lowerScale) {
            saveScale = lowerScale;
            deltaScale = lowerScale / origScale;
        }
        drawMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
        fixScaleTranslation();
    }

    /**
     * 约一帧后执行
     */
    void postOnNextFrame(Runnable runnable) {
        // 16 ms is about one frame at 60 frames per second; it is a fixed delay, not tied to the
        // display's real refresh rate.
        postDelayed(runnable, 16L);
    }

    /**
     * 计算把平移量限制在边界内所需的修正距离
     *
     * @param trans 当前平移值
     * @param viewSide View长或宽
     * @param targetSide 图片长或宽
     * @return 修正距离，不需要修正时为0
     */
    private static float getFixDelta(float trans, float viewSide, float targetSide) {
        // Sets the allowed translation range: a smaller image may sit anywhere within the view,
        // while a larger one must cover the view. Example: view 400, image 600 and trans 50 give
        // range -200..0 and a fix of -50. View 400, image 300 and trans -10 give range 0..100 and
        // a fix of 10.
        float minTrans;
        float maxTrans;
        if (targetSide <= viewSide) {
            minTrans = 0;
            maxTrans = viewSide - targetSide;
        } else {
            minTrans = viewSide - targetSide;
            maxTrans = 0;
        }

        if (trans < minTrans) {
            return -trans + minTrans;
        }

        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0;
    }

    /**
     * 把Drawable上的坐标转换为触摸点坐标
     */
    PointF drawableToTouch(float drawableX, float drawableY) {
        // Inverse of touchToDrawable: drawable x 100 on a 200 px drawable shown 400 px wide at
        // trans -100 maps back to touch x 100.
        drawMatrix.getValues(matrixValues);
        float drawableWidth = getDrawable().getIntrinsicWidth();
        float drawableHeight = getDrawable().getIntrinsicHeight();
        float transX = matrixValues[Matrix.MTRANS_X];
        float touchX = drawableX / drawableWidth * getImageWidth() + transX;
        float transY = matrixValues[Matrix.MTRANS_Y];
        float touchY = drawableY / drawableHeight * getImageHeight() + transY;
        return new PointF(touchX, touchY);
    }

    /**
     * 保存Matrix和view信息
     */
    private void saveState() {
        // The null check covers calls made before init, since ImageView can set an image while it
        // is still being built. The copies let the next fitImageToView keep the zoomed position
        // relative to the old size.
        if (drawMatrix != null) {
            drawMatrix.getValues(matrixValues);
            savedMatrix.setValues(matrixValues);
            prevMatchViewHeight = matchViewHeight;
            prevMatchViewWidth = matchViewWidth;
            prevViewHeight = viewHeight;
            prevViewWidth = viewWidth;
        }
    }

    /**
     * 修正平移，使图片不越过边界
     */
    final void fixTranslation() {
        // Moves the matrix only when the current translation lies outside the range given by
        // getFixDelta.
        drawMatrix.getValues(matrixValues);
        //当前X，Y轴的平移值
        float trans_x = matrixValues[Matrix.MTRANS_X];
        float trans_y = matrixValues[Matrix.MTRANS_Y];
        //平移的距离 ，用于边界的精确设置
        float fixTransX = getFixDelta(trans_x, viewWidth, getImageWidth());
        float fixTransY = getFixDelta(trans_y, viewHeight, getImageHeight());
        if (fixTransX != 0 || fixTransY != 0)
            drawMatrix.postTranslate(fixTransX, fixTransY);
    }

    /**
     * After clamping, an axis where the image is smaller than the view is centred instead of
     * pinned to an edge. For example, a 300 px image in a 400 px view gets x 50.
     */
    final void fixScaleTranslation() {
        fixTranslation();
        drawMatrix.getValues(matrixValues);
        if (getImageWidth() < viewWidth) {
            matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
        }
        if (getImageHeight() < viewHeight) {
            matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
        }
        drawMatrix.setValues(matrixValues);
    }

    /**
     * Current shown size: fitted size times zoom, e.g. 400 x 2 = 800.
     */
    final float getImageWidth() {
        return matchViewWidth * saveScale;
    }

    final float getImageHeight() {
        return matchViewHeight * saveScale;
    }

    /**
     * Measures from the drawable's intrinsic size and stores the result in viewWidth/viewHeight
     * before fitting. It then clears isFirstLayout, so that later image changes can request a
     * reset.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
            setMeasuredDimension(0,0);
            return;     // nothing to measure
        }

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        viewWidth = measureDimension(widthMode, widthSize, drawableWidth);
        viewHeight = measureDimension(heightMode, heightSize, drawableHeight);

         setMeasuredDimension(viewWidth, viewHeight);
    	
        fitImageToView();
        isFirstLayout = false;
    }
    /**
     * Restores into savedMatrix and the prev fields rather than drawMatrix. When saveScale is not
     * 1, the next fitImageToView, run on measure, rebuilds the matrix from them. The keys must
     * match onSaveInstanceState, and a non-Bundle state goes straight to the superclass.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            saveScale = bundle.getFloat("saveScale");
            matrixValues = bundle.getFloatArray("matrix");
            savedMatrix.setValues(matrixValues);
            prevMatchViewHeight = bundle.getFloat("matchViewHeight");
            prevMatchViewWidth = bundle.getFloat("matchViewWidth");
            prevViewHeight = bundle.getInt("viewHeight");
            prevViewWidth = bundle.getInt("viewWidth");
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }
    /**
     * Saves the current sizes under the keys that the restore reads back as previous sizes, along
     * with the live matrix values. The superclass state is nested so that ImageView still restores
     * its own.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        Parcelable superState = super.onSaveInstanceState();
        bundle.putParcelable("instanceState", superState);
        bundle.putFloat("saveScale", saveScale);
        bundle.putFloat("matchViewHeight", matchViewHeight);
        bundle.putFloat("matchViewWidth", matchViewWidth);
        bundle.putInt("viewWidth", viewWidth);
        bundle.putInt("viewHeight", viewHeight);
        drawMatrix.getValues(matrixValues);
        bundle.putFloatArray("matrix", matrixValues);
        return bundle;
    }


    /**
     * 重写设置图片的方法，每次设置图片后都有上次状态与Matrix的设置
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        // Order matters here. markNeedsReset may request a recentre, saveState records the old
        // matrix and sizes, and fitImageToView then uses both. Before the first measure no reset
        // is requested, so the zoom carries over to the new image.
        super.setImageBitmap(bm);
        markNeedsReset();
        saveState();
        fitImageToView();
    }

    /**
     * 重写设置图片的方法，每次设置图片后都有上次状态与Matrix的设置
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        markNeedsReset();
        saveState();
        fitImageToView();
    }

    /**
     * 重写设置图片的方法，每次设置图片后都有上次状态与Matrix的设置
     */
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        markNeedsReset();
        saveState();
        fitImageToView();
    }

    /**
     * 重写设置图片的方法，每次设置图片后都有上次状态与Matrix的设置
     */
    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        markNeedsReset();
        saveState();
        fitImageToView();
    }

    /**
     * Fit image to view
     */
    private void fitImageToView() {
        // Returns early when there is no drawable or it has a zero intrinsic size, and when called
        // before init has created the matrices.
        Drawable  drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)
            return;
        if (drawMatrix == null || savedMatrix == null)
            return;

        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        //计算出View与Drawable的缩放率
        float scaleX = (float) viewWidth / drawableWidth;
        float scaleY = (float) viewHeight / drawableHeight;
        // The smaller ratio fits the whole drawable. A 200 x 100 drawable in a 400 x 800 view
        // gives ratios 2 and 8, so scale 2, an image of 400 x 200 and 600 px of free height.
        float scale = Math.min(scaleX, scaleY);

        // Center the image
        float redundantYSpace = (float) viewHeight - (scale * (float) drawableHeight);
        float redundantXSpace = (float) viewWidth - (scale * (float) drawableWidth);


        // Equals scale times the drawable size: 400 x 200 in the example.
        matchViewWidth = viewWidth - redundantXSpace;
        matchViewHeight = viewHeight - redundantYSpace;

        //未缩放或需要重置时，使图片居中适配View
        if (saveScale == 1 || needsReset) {
            // Centres by splitting the free space, so the example moves 0 right and 300 down.
            // saveScale returns to 1 and the reset request is consumed.
            drawMatrix.setScale(scale, scale);
            drawMatrix.postTranslate(redundantXSpace / 2, redundantYSpace / 2);
            saveScale = 1;

            needsReset = false;

        } else {
            savedMatrix.getValues(matrixValues);
            // 按当前缩放率重新计算Matrix
            matrixValues[Matrix.MSCALE_X] = matchViewWidth / drawableWidth * saveScale;
            matrixValues[Matrix.MSCALE_Y] = matchViewHeight / drawableHeight * saveScale;

            float translateX = matrixValues[Matrix.MTRANS_X];
            float translateY = matrixValues[Matrix.MTRANS_Y];

            fixAxisTranslation(Matrix.MTRANS_X, translateX, prevMatchViewWidth * saveScale, getImageWidth(), prevViewWidth, viewWidth, drawableWidth);
            fixAxisTranslation(Matrix.MTRANS_Y, translateY, prevMatchViewHeight * saveScale, getImageHeight(), prevViewHeight, viewHeight, drawableHeight);

            drawMatrix.setValues(matrixValues);

        }
        // Installed again because ImageView draws with the matrix passed to setImageMatrix.
        setImageMatrix(drawMatrix);
    }
}
