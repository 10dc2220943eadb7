package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for afinal's image loader (net.tsz.afinal.FinalBitmap), which no registry serves. Only the
 * members the app calls, under the names it calls them (the library's one-letter names a(int)/b(int)
 * are its configLoadingImage/configLoadfailImage). A small working loader: display() shows the loading
 * image, fetches the URL (or reads the local file path) on a worker thread, decodes it and sets the bitmap
 * on the view (or the fail image), keeping decoded bitmaps in a memory cache.
 */
public class FinalBitmap {
	private static final String TAG = "FinalBitmap";
	private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3);
	/**
	 * Decoded bitmaps are kept only in this 4 MiB memory cache, which is sized by each bitmap's
	 * row bytes times its height. An evicted image, or any image after a restart, is fetched
	 * again, whereas afinal also keeps a disk cache.
	 */
	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};
	/** The URL each view waits for, so a recycled view only gets the bitmap it last asked for. */
	private static final Map<View, String> WANTED = Collections.synchronizedMap(new WeakHashMap<View, String>());

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private int loadingImage;
	private int failImage;

	private FinalBitmap(Context context) {
		this.context = context;
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap(context);
	}

	/** configLoadingImage: the drawable shown while a URL loads. */
	public FinalBitmap a(int resId) {
		loadingImage = resId;
		return this;
	}

	/** configLoadfailImage: the drawable shown when a URL is blank or fails to load. */
	public FinalBitmap b(int resId) {
		failImage = resId;
		return this;
	}

	/** A library setting without counterpart in this loader; it changes nothing. */
	public FinalBitmap a() {
		return this;
	}

	/** A library setting without counterpart in this loader; it changes nothing. */
	public FinalBitmap b() {
		return this;
	}

	public void loadImage(ImageView view, String url) {
		display(view, url);
	}

	public void display(final View view, final String url) {
		if (view == null) {
			return;
		}
		WANTED.put(view, url);
		if (url == null || url.trim().length() == 0) {
			showResource(view, failImage);
			return;
		}
		Bitmap cached = CACHE.get(url);
		if (cached != null) {
			showBitmap(view, cached);
			return;
		}
		showResource(view, loadingImage);
		WORKERS.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(url);
				if (bitmap != null) {
					CACHE.put(url, bitmap);
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!url.equals(WANTED.get(view))) {
							return;
						}
						WANTED.remove(view);
						if (bitmap != null) {
							showBitmap(view, bitmap);
						} else {
							showResource(view, failImage);
						}
					}
				});
			}
		});
	}

	private static Bitmap fetch(String url) {
		if (url.startsWith("/") || url.startsWith("file:")) { // a local file, as the chat shows the sender's own picture
			return BitmapFactory.decodeFile(url.startsWith("file:") ? Uri.parse(url).getPath() : url);
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.w(TAG, "load " + url + ": " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private void showBitmap(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
		}
	}

	private static void showResource(View view, int resId) {
		if (resId == 0) {
			return;
		}
		if (view instanceof ImageView) {
			((ImageView) view).setImageResource(resId);
		} else {
			view.setBackgroundResource(resId);
		}
	}
}
