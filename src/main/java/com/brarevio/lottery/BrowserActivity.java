/*
 * Shows one web page in an embedded WebView. The address, title, layout type and two flags come
 * from the launching intent's extras. AppInit reads the extras, and ViewInit configures the
 * WebView and exposes a WebApi object to page scripts under the name "android". ViewListen
 * installs the click, page and chrome clients, and DataInit then fills the top bar and loads the
 * page; it relies on the views that ViewInit found, so it must run after it. The chrome client
 * holds a pending file-upload callback that onActivityResult completes, and the back key walks the
 * WebView history before closing the screen.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.MyWebChromeClient;
import com.brarevio.lottery.uitl.WebApi;
import com.brarevio.lottery.view.TopView;

/**
 * 跳转到浏览器的统一标签
 */
public class BrowserActivity extends BaseActivity {

	private String url = "";
	private String title = "";
	private String type = "";
	private boolean needGoBack = false;
	private boolean needAnimation = false;
	public final static String TYPE_NOTOPVIEW = "type_notopview";

	RelativeLayout topPnl;
	private TopView topView;
	LinearLayout closeBtn;
	private LinearLayout shareBtn;
	WebView webView;

    /**
     * Closes the screen, and when the "nanim" extra was true it swaps the exit transition for the
     * activity_no/hold animations. overridePendingTransition has to follow finish() directly to
     * apply to this exit.
     */
    final void finishThis(){
        finish();
        if(needAnimation){
            overridePendingTransition(R.anim.activity_no, R.anim.hold);
        }
    }

	@Override
	protected void AppInit() {
		setContentView(R.layout.actv_webview);
		Intent it = getIntent();
		if (it != null) {
			Bundle bd = it.getExtras();
			if (bd != null) {
				// A key missing from the extras yields null for strings and false for booleans, so
				// url, title and type can end up null despite their empty defaults; DataInit
				// checks url and type for null.
				url = bd.getString("url");
				title = bd.getString("title");
				type = bd.getString("type");
				needGoBack = bd.getBoolean("ngb");
				needAnimation = bd.getBoolean("nanim");
			}
		}
		Log.e("iws", "url:" + url);
	}

	@Override
	protected void DataInit() {

		/*上面的TopView*/
		topView.setTitle("彩88彩票");
		topView.setLeftText("");
		topView.setBackListener(new BrowserBackListener(this));

		// Only the exact value TYPE_NOTOPVIEW hides the whole top panel; null or any other type
		// keeps it visible.
		if (type != null && type.equals(TYPE_NOTOPVIEW)) {
			// 没有topview
			topPnl.setVisibility(View.GONE);
		}

		// A null or empty address loads nothing and only shows a centered error toast, leaving the
		// WebView blank.
		if (url != null && !url.equals("")) {
			webView.loadUrl(url);
		} else {
			AppUtils.showCenterToast(context, "链接地址有误");
		}
	}

	@Override
	protected void Destroy() {
		// Passing true also removes cached files on disk, not only the in-memory cache.
		webView.clearCache(true);
	}

	@Override
	protected void ViewInit() {
		topPnl = (RelativeLayout) this.findViewById(R.id.top_pnl);
		topView = (TopView) findViewById(R.id.topview);
		closeBtn = (LinearLayout) this.findViewById(R.id.close_btn);
		// The close button starts hidden, although ViewListen still attaches its click listener.
		closeBtn.setVisibility(View.GONE);
		shareBtn = (LinearLayout) this.findViewById(R.id.share_btn);

		webView = (WebView) this.findViewById(R.id.base_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// This same WebApi instance is both exposed to page JavaScript and given the share-status
		// listener at the end of this method.
		WebApi wa = new WebApi(context);
		webView.addJavascriptInterface(wa, "android");
		webView.getSettings().setSupportZoom(true);

		// 设置webview缓存
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式
		// 开启DOM storage API 功能.
		webView.getSettings().setDomStorageEnabled(true);
		// 开启application Cache 功能
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setDatabaseEnabled(true);

		// 给当前userAgent加了Cai88Android字符串
		webView.getSettings().setUserAgentString(
				CbbApplication.userAgent + " Cai88Android/" + CbbApplication.versionName);

		webView.requestFocusFromTouch();

		wa.setOnshareStatusListener(new BrowserShareListenerImpl(this));
	}

	@Override
	protected void ViewListen() {
		closeBtn.setOnClickListener(new BrowserCloseClickListener(this));
		shareBtn.setOnClickListener(new BrowserShareClickListener(this));

		webView.setWebViewClient(new BrowserWebViewClient(this));

		// Kept in a field because onActivityResult reads its pending upload callback.
		chromeClient = new MyWebChromeClient(this);
		webView.setWebChromeClient(chromeClient);
	}

	public MyWebChromeClient chromeClient = null;
	/**
	 * A file chooser must be started with this same request code, or its result is ignored by
	 * onActivityResult.
	 */
	public int FILECHOOSER_RESULTCODE = 10023; // 接收文件的请求码

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on the chooser result and only while a callback is pending. A cancelled pick
		// or missing data delivers null, so the page's upload request still finishes. Clearing the
		// field afterwards prevents a second delivery.
		if (requestCode == FILECHOOSER_RESULTCODE
				&& null != chromeClient.mUploadMessage) {
			Uri result = null != data && resultCode == RESULT_OK ? data
					.getData() : null;
			chromeClient.mUploadMessage.onReceiveValue(result);
			chromeClient.mUploadMessage = null;
		}
	}

	/* 重写返回键事件 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's history: after following two links, two presses
		// return to the first page and a third closes the screen. The key is consumed in both
		// cases.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();// 返回前一个页面
			} else {
				finishThis();// 结束当前页面
			}
			return true;
		}
		return false; // 其它键交给系统去处理
	}
}
