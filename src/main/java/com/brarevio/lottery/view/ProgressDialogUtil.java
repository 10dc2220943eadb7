/*
 * Creates and dismisses a progress dialog with a custom spinning-image layout. Both public show
 * methods delegate to createProgress with an empty message and differ only in whether the dialog
 * is cancelable. Any failure yields null, which dismissProgress accepts.
 */
package com.brarevio.lottery.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.lottery.R;

public final class ProgressDialogUtil {
	public static ProgressDialog showProgress(Context context) {
		return createProgress(context, Boolean.valueOf(true), "");
	}

	private static ProgressDialog createProgress(Context context, Boolean cancelable, String message) {
		ProgressDialog progressDialog = null;
		try {
			View progressView = LayoutInflater.from(context).inflate(R.layout.progressdialog, null);
			ImageView progressImage = (ImageView) progressView.findViewById(R.id.progress_image);
			TextView progressText = (TextView) progressView.findViewById(R.id.progress_text);
			progressImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.progress_round));
			// A null or empty message keeps the text from the inflated layout.
			if (message != null && !message.equals("")) {
				progressText.setText(message);
			}
			progressDialog = new ProgressDialog(context, R.style.progressdialog_theme);
			// The content is set after show(), which runs the dialog's own onCreate; if set
			// earlier, the ProgressDialog default layout would replace it.
			progressDialog.show();
			progressDialog.setContentView(progressView);
			progressDialog.setCancelable(cancelable.booleanValue());
		} catch (Exception e) {
			Log.e("iws", "ProgressDialog createProgress e:" + e);
			// On failure null is returned; callers store it, and dismissProgress skips null.
			progressDialog = null;
		}
		return progressDialog;
	}

	public static void dismissProgress(ProgressDialog progressDialog) {
		if (progressDialog != null) {
			try {
				// Dismiss errors are logged and swallowed, so callers need no handling.
				progressDialog.dismiss();
			} catch (Exception e) {
				Log.e("iws", "ProgressDialog dismissProgress e:" + e);
			}
		}
	}

	public static ProgressDialog showUncancelableProgress(Context context) {
		return createProgress(context, Boolean.valueOf(false), "");
	}
}
