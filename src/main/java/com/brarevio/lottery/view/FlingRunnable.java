/*
 * Animates a fling of the zoomed image. The constructor sets up a Scroller bounded so the image
 * edges stay over the view. Each run adds the change in scroller position to the view's drawMatrix
 * and reposts itself for the next frame until the scroller stops.
 */
package com.brarevio.lottery.view;

import android.graphics.Matrix;
import android.widget.Scroller;

/**
 * 快速滑动Runnable类，持续更新图片位置
 */
final class FlingRunnable implements Runnable {

	final TouchImageView view;
	Scroller scroller;
	int lastX;
	int lastY;

	/**
	 * 构造快速滑动Runnable对象
	 * 
	 * @param view
	 * @param velocityX
	 * @param velocityY
	 */
	FlingRunnable(TouchImageView view, int velocityX, int velocityY) {
		this.view = view;
		this.view.scaleMode = TouchState.FLING;
		scroller = new Scroller(view.context);
		view.drawMatrix.getValues(this.view.matrixValues);

		int startX = (int) view.matrixValues[Matrix.MTRANS_X];
		int startY = (int) view.matrixValues[Matrix.MTRANS_Y];
		int minX, maxX, minY, maxY;

		// A wider image may translate from viewWidth minus imageWidth up to 0; for example, view
		// 1080 and image 2000 give -920..0. Otherwise X stays fixed at its start value.
		if (view.getImageWidth() > view.viewWidth) {
			minX = view.viewWidth - (int) view.getImageWidth();
			maxX = 0;
		} else {
			minX = maxX = startX;
		}

		if (view.getImageHeight() > view.viewHeight) {
			minY = view.viewHeight - (int) view.getImageHeight();
			maxY = 0;
		} else {
			minY = maxY = startY;
		}

		scroller.fling(startX, startY, velocityX, velocityY, minX,
				maxX, minY, maxY);
		lastX = startX;
		lastY = startY;
	}

	public final void cancelFling() {
		if (scroller != null) {
			view.scaleMode = TouchState.NONE;
			scroller.forceFinished(true);
		}
	}

	@Override
	public final void run() {
		if (scroller.isFinished()) {
			scroller = null;
			return;
		}

		if (scroller.computeScrollOffset()) {
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();
			// Only the change since the last frame is posted, because drawMatrix already holds the
			// earlier movement.
			int transX = newX - lastX;
			int transY = newY - lastY;
			lastX = newX;
			lastY = newY;

			view.drawMatrix.postTranslate(transX, transY);
			view.fixTranslation();
			view.setImageMatrix(view.drawMatrix);
			view.postOnNextFrame(this);
		}
	}
}
