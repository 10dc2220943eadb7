/*
 * Each openFileChooser variant stores the page's callback in mUploadMessage. It then launches a
 * system chooser for ACTION_GET_CONTENT with openable items, using FILECHOOSER_RESULTCODE as the
 * request code. The two shorter variants forward to the two-argument one, so all three behave the
 * same.
 */
package com.brarevio.lottery.uitl;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.brarevio.lottery.BrowserActivity;

/**
 * Lets a page's file input pick a file: the chooser's result comes back through
 * BrowserActivity.onActivityResult, which hands it to mUploadMessage and clears it.
 */
public final class MyWebChromeClient extends WebChromeClient {
	private final BrowserActivity activity;
	/** The page's pending file request, or null. */
	public ValueCallback<Uri> mUploadMessage;

	public MyWebChromeClient(BrowserActivity activity) {
		this.activity = activity;
	}

	/** Android 3.0 */
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		// The callback is stored before the chooser starts; a new request replaces any callback
		// still pending.
		mUploadMessage = uploadMsg;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType(acceptType == null || acceptType.equals("") ? "*/*" : acceptType);
		activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), activity.FILECHOOSER_RESULTCODE);
	}

	/** Android 2.x */
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		openFileChooser(uploadMsg, "");
	}

	/** Android 4.1 */
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		openFileChooser(uploadMsg, acceptType);
	}
}
