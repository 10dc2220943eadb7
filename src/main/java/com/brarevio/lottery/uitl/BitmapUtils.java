/*
 * Loads, scales, caches and converts bitmaps. loadBitmap is the main entry. It first tries a file
 * in a fixed cache directory named after the URL's hash code, then falls back to an HTTP download.
 * It writes downloaded images back to that directory when external storage is mounted. The other
 * helpers decode resources or large files with less memory, resize to exact dimensions, or turn a
 * bitmap into a JPEG input stream.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.util.Log;

import com.brarevio.lottery.CbbApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;

public final class BitmapUtils {
	static SoftReference<Bitmap> cache = null;
	
	public static Bitmap decodeRawResource(Context context, int resId) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel.
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    options.inPurgeable = true;
    options.inInputShareable = true;
     
    return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null, options);
	}

	/**
	 * Scales x and y independently to reach the exact target size, so the aspect ratio is not
	 * kept: 100x50 to 150x100 scales by 1.5 and 2.0. The final true enables filtering.
	 */
	public static Bitmap scaleBitmap(Bitmap input, int destWidth, int destHeight) {
		int srcWidth = input.getWidth();
		int srcHeight = input.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidth = ((float) destWidth) / srcWidth;
		float scaleHeight = ((float) destHeight) / srcHeight;
		
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(input, 0, 0, srcWidth, srcHeight, matrix, true);
	}
	
	public static Bitmap loadBitmap(String imageUrl) {
		Bitmap bitmap = null;
		
		// A null or empty URL returns null before any disk or network access.
		if (imageUrl == null || imageUrl.equals("")) {
			return bitmap;
		}
		
		boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		// The cache file name is the decimal hash code of the URL, so two URLs with equal hash
		// codes share one file.
		String filename = Integer.toString(imageUrl.hashCode());
		
		if (imageUrl != null && !"".equals(imageUrl) && mounted) {
			// Cache read failures are printed and treated as a miss.
			try {
				bitmap = BitmapUtils.loadCachedBitmap(filename);
			} catch (Exception e) {
				e.printStackTrace();	
			}
		}
		
		if (bitmap == null) {
			try {
				bitmap = BitmapUtils.downloadBitmap(imageUrl);
				
				// Only a successful download made while storage is mounted is cached. Write errors
				// are printed, and the downloaded bitmap is still returned.
				if (imageUrl != null && !"".equals(imageUrl) && mounted && bitmap != null) {
					BitmapUtils.saveToCache(filename, bitmap);
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return bitmap;
	}
	
	/**
	 * Compresses to JPEG at quality 100 entirely in memory, so the whole encoded image sits in one
	 * byte array and any alpha is lost.
	 */
	public static InputStream toInputStream(Bitmap bitmap) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
		return new ByteArrayInputStream(outputStream.toByteArray());
	}

	/**
	 * Returns the cache path, or null when the bitmap is null or recycled or the directory cannot
	 * be created.
	 */
	public static String saveToCache(String filename, Bitmap bitmap) throws IOException {
		String filepath = null;
		FileOutputStream fileOutputStream = null;
		
		if (bitmap != null && !bitmap.isRecycled()) {
			filepath = "/sdcard/caibaba/cache/" + filename;
			File file = new File(filepath);
			
			// An existing file is kept as is, so a cached image is never overwritten.
			if (file.isFile()) {
				return filepath;
			}
			
			// The parent directory is everything before the last slash.
			String dir = filepath.substring(0, filepath.lastIndexOf("/"));
			File dirFile = new File(dir);

			if (!dirFile.exists() && !dirFile.mkdirs()) {
				return null;
			}
			
			file.createNewFile();
			
			try {
				fileOutputStream = new FileOutputStream(file);
				// Cache files are written as PNG, while toInputStream uses JPEG.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (fileOutputStream != null) {
					fileOutputStream.flush();
					fileOutputStream.close();
				}
			}
		}

		return filepath;
	}
	
	// 解码大图片，宽度超过720时按比例缩小
	public static Bitmap decodeSampled(String path) {
		BitmapFactory.Options opts = new BitmapFactory.Options();

		// 设置成了true,不占用内存，只获取bitmap宽高
		opts.inJustDecodeBounds = true;
		// This first pass only fills outWidth and outHeight; the flag is reset afterwards so the
		// second decodeFile returns pixels.
		BitmapFactory.decodeFile(path, opts);
		
		opts.inJustDecodeBounds =false;
		
		int width = 720;

		//----------------计算缩放比
		int scaleX = (int) (opts.outWidth /(float) width);
		
		int scale = 1;
		if(opts.outWidth > width){
			scale = scaleX;
		}

		// inSampleSize must be at least 1, and this guard covers a zero ratio.
		opts.inSampleSize = scale > 0 ? scale : 1;  //设置缩放比例
		//----------------计算缩放比

		Bitmap bm = BitmapFactory.decodeFile(path, opts);
    
		return bm;
	}
	
	private static Bitmap downloadBitmap(String string) {
		Bitmap bitmap = null;
		
		try {
			HttpURLConnection connection;
			
			// Network type 1 sends the request to the fixed address in ip and passes the original
			// host in an X-Online-Host header.
			if (CbbApplication.networkType == 1) {
				// 经由代理网关请求，原主机名放在X-Online-Host头中
				Matcher matcher = AppUtils.matchRegex(string, "http://.*?/");
				String ip = "10.0.0.172";
				String host = "";
				while (matcher.find()) {
					host = matcher.group().replace("http://","").replace("/","");
				}
				
				// replace swaps every occurrence of the host text in the URL, not only the
				// authority part.
				String imgUrl = string.replace(host, ip);
				connection = (HttpURLConnection) new URL(imgUrl).openConnection();
				connection.setRequestProperty("X-Online-Host", host);
			} else {
				connection = (HttpURLConnection) new URL(string).openConnection();
			}
			
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(2000);
			connection.connect();
			
			// Only status 200 is decoded. Other codes disconnect and return null, and URL or IO
			// errors are logged and also return null.
			if (connection.getResponseCode() == 200) {
				bitmap = BitmapFactory.decodeStream(connection.getInputStream());
			} else {
				connection.disconnect();
			}
		} catch (MalformedURLException e) {
			Log.d("iws", "Common getImage:" + e);
		} catch (IOException e) {
			Log.d("iws", "Common getImage:" + e);
		}
		
		return bitmap;
	}

	/**
	 * Returns null when the cache file does not exist or cannot be decoded.
	 */
	private static Bitmap loadCachedBitmap(String filename) {
		Bitmap bitmap = null;
		
		try {
			String imageFile = "/sdcard/caibaba/cache/" + filename;
			if (new File(imageFile).exists()) {
				bitmap = BitmapFactory.decodeFile(imageFile);
			}
		} catch (OutOfMemoryError e) {
			bitmap.recycle();
			e.printStackTrace();
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return bitmap;
	}
}
