/*
 * Lazily created single shared loader that starts one ImageLoadTask per ImageView; the task reads
 * this object's enlarge and animate flags when it finishes and stores its scaled result in
 * cachedBitmap.
 */
package com.brarevio.lottery.uitl;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class AsyncImageLoader {
	private static AsyncImageLoader		instance;
	
	boolean										enlarge		= false;
	boolean										animate		= true;
	SoftReference<Bitmap>			cachedBitmap	= null;
	
	public static AsyncImageLoader getInstance() {
		if (instance == null) {
			instance = new AsyncImageLoader();
		}
		return instance;
	}
	
	public final void display(ImageView imageView) {
		ImageLoadTask task = new ImageLoadTask(this);
		task.execute(new ImageView[]{imageView});
		// Both flags are cleared right after the task starts, so callers set them before each
		// display call.
		enlarge = false;
		animate = false;
	}
}
