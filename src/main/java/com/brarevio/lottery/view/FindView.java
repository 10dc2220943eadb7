/*
 * Hosts a titled page that shows a web page, loaded once during construction, with a JavaScript
 * bridge, a custom user agent and a retry view for network failures. The loaded flag connects the
 * failure path to refresh: showLoadError closes the progress dialog and clears the flag, and
 * refresh then reloads no matter how much time has passed. checkUpdate refills the shared params
 * map and starts a background task through TaskRunner with three callback objects, each given this
 * view.
 */
package com.brarevio.lottery.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.TaskRunner;
import com.brarevio.lottery.model.CheackUpdateModel;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.WebApi;

import java.util.HashMap;

public class FindView extends LinearLayout implements View.OnClickListener{
	Context context = null;
	private LayoutInflater inflater = null;
	WebView webView;
	View emptyView;
	NetworkWrongView networkWrongView;
	ProgressDialog progressDialog;
	/**
	 * Shared request parameters; checkUpdate clears and refills them on every call, so each check
	 * starts from just type and upversion.
	 */
	HashMap<String, String> params = new HashMap<String, String>();
	CheackUpdateModel updateModel = new CheackUpdateModel();
	long lastRefreshTime = 0;
	/**
	 * Starts true. showLoadError sets it false and refresh sets it back to true before reloading,
	 * so a failed load is retried on the next refresh.
	 */
	boolean loaded = true;
	private TopView topView;

	public FindView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public FindView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(
				R.layout.get_ticket_title, this);
		topView = (TopView) view.findViewById(R.id.title);
		topView.setTitle("发现");
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		
		WebApi webApi = new WebApi(context);
		// Page scripts reach webApi through the global name android.
		webView.addJavascriptInterface(webApi, "android");// 通用接口
		
		webView.getSettings().setSupportZoom(true); // 支持缩放

		webView.getSettings().setCacheMode(
				WebSettings.LOAD_NO_CACHE);// 不使用缓存，从网络加载
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true); // 允许文件访问
		webView.getSettings().setDatabaseEnabled(true);
		// The page sees the app's base user agent followed by Cai88Android/ and the version name.
		webView.getSettings().setUserAgentString(
				CbbApplication.userAgent + " " + "Cai88Android/" + CbbApplication.versionName);
		webView.requestFocusFromTouch();// 获取焦点
		webApi.setOnshareStatusListener(new FindViewCallback(this));
		webView.setWebViewClient(new FindWebViewClient(this));
		webView.loadUrl(AppUtils.appendUrlParams(ApiUrls.faxianPageUrl));
		emptyView = findViewById(R.id.empty_view);

		networkWrongView = (NetworkWrongView) findViewById(R.id.networkWrongView);// 网络无连接
		networkWrongView.setRetryListener(new ReloadClickListener(this));

	}
	
	// 刷新页面，3分钟内不重复刷新（未加载成功时除外）
		public final void refresh() {
			// Reloads when the last load failed, or when at least 180000 ms have passed since
			// lastRefreshTime.
			if (!loaded||System.currentTimeMillis() - lastRefreshTime >= 180000L) {
				loaded = true;
				networkWrongView.setVisibility(View.GONE);
				// Any earlier dialog is closed before a new one is shown, so repeated refreshes
				// leave a single dialog open.
				ProgressDialogUtil.dismissProgress(progressDialog);
				progressDialog = ProgressDialogUtil.showProgress(context);
				webView.reload();
			}
		}

	// 网页加载失败：关闭进度框，下次刷新时重新加载
	static void showLoadError(FindView view) {
		ProgressDialogUtil.dismissProgress(view.progressDialog);
		view.loaded = false;
	}

	// 检测更新
	public final void checkUpdate() {

		// Clearing first drops any keys left over from a previous check.
		params.clear();
		params.put("type", "1");
		params.put("upversion", CbbApplication.versionName);
		TaskRunner.execute(new FindLoadCallback(this),
				new FindDataFetcher(this),
				new UpdateCheckCallback(this));
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		default:
			break;
		}

	}

}
