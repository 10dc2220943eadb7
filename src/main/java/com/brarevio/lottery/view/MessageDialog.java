/*
 * Dialog shell in the MyDialog style. createMessageDialog passes the title, message, balance,
 * style and both button texts and listeners into a MessageDialogBuilder, then builds the dialog
 * and returns it non-cancelable.
 */
package com.brarevio.lottery.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.brarevio.lottery.R;

/**
 * 弹出提示框
 */
public final class MessageDialog extends Dialog {
	public MessageDialog(Context context) {
		super(context, R.style.MyDialog);
	}

	public static MessageDialog createMessageDialog(Context context, String strTitle, String strMessage, String balance
			, String strPositive, DialogInterface.OnClickListener positiveListener
			, String strNegative, DialogInterface.OnClickListener negativeListener
			, int style) {
		
		MessageDialogBuilder builder = new MessageDialogBuilder(context);
		builder.setTitle(strTitle).setMessage(strMessage).setBalance(balance).setStyle(style)
		.setPositiveButton(strPositive, positiveListener)
		.setNegativeButton(strNegative, negativeListener);
		MessageDialog customDialog = builder.build();
		// Without this, back or an outside tap could close the dialog without either listener
		// running.
		customDialog.setCancelable(false);
		return customDialog;
	}
}
