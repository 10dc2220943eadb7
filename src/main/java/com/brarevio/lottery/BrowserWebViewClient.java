/*
 * WebView client for BrowserActivity that routes links, drives the progress dialog, and sets the
 * top bar and close button for each page. Ordinary links reload in the same WebView with app
 * parameters appended. Links carrying the action marker become an app Intent and close the
 * browser. Each page finish dismisses the dialog.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class BrowserWebViewClient extends WebViewClient
{
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // Returning true in both branches means the WebView never loads the raw URL itself.
        if(!s.contains("&action001="))
        {
            webview.loadUrl(AppUtils.appendUrlParams(s));
        } else
        {
            Intent intent = AppUtils.getIntentFromUrl(activity.context, s);
            AppUtils.startIntentSafely(activity.context, intent);
            activity.finishThis();
        }
        return true;
    }

    @Override
    public final void onPageStarted(WebView webview, String s, Bitmap bitmap)
    {
        super.onPageStarted(webview, s, bitmap);
        // Dismissing before showing keeps at most one dialog open when a page starts before the
        // previous one has finished.
        ProgressDialogUtil.dismissProgress(activity.pgView);
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
        try
        {
            // Decoded first so that an encoded notop parameter still matches; if decoding fails,
            // the raw URL is checked instead.
            s = URLDecoder.decode(s, "UTF-8");
        }
        catch(UnsupportedEncodingException unsupportedEncodingException)
        {
            unsupportedEncodingException.printStackTrace();
        }
        if(AppUtils.getUrlParam(s, "notop").equals("1"))
            activity.topPnl.setVisibility(View.GONE);
    }

    @Override
    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
        ProgressDialogUtil.dismissProgress(activity.pgView);
        // The close button appears only when there is history to go back through.
        if(activity.webView.canGoBack())
            activity.closeBtn.setVisibility(View.VISIBLE);
        else
            activity.closeBtn.setVisibility(View.GONE);
    }
    
    @Override
    public final void onReceivedError(WebView webview, int i, String s, String s1){
        super.onReceivedError(webview, i, s, s1);
    }

    final BrowserActivity activity;

    BrowserWebViewClient(BrowserActivity browseractivity)
    {
        super();
        activity = browseractivity;
    }
}
