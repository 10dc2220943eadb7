/*
 * Retry handler for the find page. It hides the network error view, replaces the progress dialog
 * with a new one, and reloads the web view; FindWebViewClient dismisses that dialog when the page
 * finishes.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class ReloadClickListener implements android.view.View.OnClickListener {
	public final void onClick(View v) {
		view.networkWrongView.setVisibility(View.GONE);
		// Dismissing the old dialog first means only one progress dialog is tracked in the view's
		// progressDialog field.
		ProgressDialogUtil.dismissProgress(view.progressDialog);
		view.progressDialog = ProgressDialogUtil.showProgress(view.context);
		view.webView.reload();
	}

	final FindView view;
	
	ReloadClickListener(FindView findview) {
		super();
		view = findview;
	}
}
