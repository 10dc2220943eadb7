/*
 * Drives the find page's web view. When a page finishes it dismisses the progress dialog and shows
 * the empty view unless the view's loaded flag is set. On a load error it shows the network error
 * view. Every link is sent to an intent instead of being loaded in place.
 */
package com.brarevio.lottery.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brarevio.lottery.uitl.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

final class FindWebViewClient extends WebViewClient {
	public final void onPageFinished(WebView webview, String s) {
		super.onPageFinished(webview, s);
		ProgressDialogUtil.dismissProgress(view.progressDialog);
		if (view.loaded) {
			view.emptyView.setVisibility(View.GONE);
			// lastRefreshTime records the last successful load; onReceivedError resets it to 0.
			view.lastRefreshTime = System.currentTimeMillis();
		} else {
			view.emptyView.setVisibility(View.VISIBLE);
		}
	}

	public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
		super.onPageStarted(webview, s, bitmap);
		try {
			// The decoded string is discarded, so this call has no effect on loading beyond a
			// possible logged exception.
			URLDecoder.decode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public final void onReceivedError(WebView webview, int i, String s,
	    String s1) {
		view.networkWrongView.setVisibility(View.VISIBLE);
		FindView.showLoadError(view);
		// Zero marks the page as not loaded since the error.
		view.lastRefreshTime = 0L;
		super.onReceivedError(webview, i, s, s1);
	}

	public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
		// The URL first gets extra parameters from appendUrlParams. Returning true keeps the web
		// view from navigating itself.
		s = AppUtils.appendUrlParams(s);
		Intent intent = AppUtils.getIntentFromUrl(view.context, s);
		AppUtils.startIntentSafely(view.context, intent);
		return true;
	}

	final FindView view;
	
	FindWebViewClient(FindView findview) {
		super();
		view = findview;
	}
}
