/*
 * A dialog with the app's dialog theme, plus two static factories built on ChartDialogBuilder. One
 * makes the chart settings dialog wired to yes and no listeners. The other shows a message dialog,
 * first dismissing the previous one if it is still showing.
 */
package com.brarevio.lottery.chart;

import android.app.Dialog;
import android.content.Context;

import com.brarevio.lottery.R;
import com.brarevio.lottery.view.MessageDialog2;

public final class ChartDialog extends Dialog {
	/**
	 * The last dialog made by showMessage, kept so the next call can dismiss it first.
	 */
	private static ChartDialog currentDialog = null;

	private static ChartDialog confirmDialog;

	private static ChartDialogBuilder confirmBuilder;
	private static MessageDialog2 holder = null;

	public ChartDialog(Context context) {
		super(context, R.style.myDialogTheme);
	}

	public static ChartDialog createConfirmDialog(Context context,
			String gameCode,
			final android.content.DialogInterface.OnClickListener yesListener,
			final android.content.DialogInterface.OnClickListener noListener) {
		confirmBuilder = new ChartDialogBuilder(context);
		confirmBuilder.setGameCode(gameCode).setPositiveButton(yesListener)
				.setNegativeButton(noListener);
		confirmDialog = confirmBuilder.create();
		// This overrides the setCancelable(false) inside create(), so the back key can close the
		// settings dialog.
		confirmDialog.setCancelable(true);
		return confirmDialog;
	}

	public static void showMessage(Context context, String gameCode,
			String message) {
		if (currentDialog != null && currentDialog.isShowing()) {
			currentDialog.dismiss();
		}
		ChartDialogBuilder changeLoginDialog = new ChartDialogBuilder(context);
		changeLoginDialog.setGameCode(gameCode);
		changeLoginDialog.setMessage(message);
		currentDialog = changeLoginDialog.createMessageDialog();
		// As with the confirm dialog, this overrides the false set by createMessageDialog.
		currentDialog.setCancelable(true);
		currentDialog.show();
	}

}
