/*
 * Background task behind AsyncImageLoader.display. doInBackground loads the bitmap for the URL
 * held in the view's tag through BitmapUtils.loadBitmap. onPostExecute resizes it, puts it in the
 * view, optionally animates, and records the result in the owner's cachedBitmap. imageView is set
 * in the worker step and used in the UI step.
 */
package com.brarevio.lottery.uitl;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;

import java.lang.ref.SoftReference;

final class ImageLoadTask extends AsyncTask {
	final AsyncImageLoader owner;

			private ImageView imageView;
	ImageLoadTask(AsyncImageLoader imageLoader) {
		super();
		this.owner = imageLoader;
	}

	private Bitmap loadBitmap(ImageView[] params) {
		Bitmap bitmap = null;
		this.imageView = params[0];
		// The view's tag must hold the image URL; its toString is used.
		String imageUrl = params[0].getTag().toString();
		
		if (imageUrl != null) {
			try {
				bitmap = BitmapUtils.loadBitmap(imageUrl);
			} catch (OutOfMemoryError e) {
				System.gc();
			}
		}
		
		return bitmap;
	}

	@Override
  protected final Object doInBackground(Object[] params) {
  	return loadBitmap((ImageView[]) params);
  }

	@Override
  protected final void onPostExecute(Object rstBmp) {
  	Bitmap result = (Bitmap) rstBmp;
  	
  	if (result != null) {
  		try {
				// The target size is the dpToPx value of the pixel size minus 0.5, truncated: if
				// dpToPx returns 200.0, the target is 199.
				int targetWidth = (int) (AppUtils.dpToPx(CbbApplication.appContext, result.getWidth()) - 0.5f);
				int targetHeight = (int) (AppUtils.dpToPx(CbbApplication.appContext, result.getHeight()) - 0.5f);
				
				if (owner.enlarge) {
					// Compound assignment casts back to int, so 199 * 1.5 = 298.5 becomes 298.
					targetWidth *= 1.5;
					targetHeight *= 1.5;
				}
				
				Bitmap sizedBitmap = BitmapUtils.scaleBitmap(result, targetWidth, targetHeight);
				
				imageView.setImageBitmap(sizedBitmap);
				
				if (owner.animate) {
					Animation anim = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.result_anim);
					imageView.startAnimation(anim);
				}
				
				// Drops the view reference once the view is filled.
				imageView = null;
				
				if (sizedBitmap != null) {
					owner.cachedBitmap = new SoftReference<Bitmap>(sizedBitmap);
				}
				
				// The unscaled source is recycled after the scaled copy is displayed.
				if (result != null && !result.isRecycled()) {
					result.recycle();
				}
			} catch (OutOfMemoryError e) {
				System.gc();
			}
		}
	}
}
