/*
 * Single-button confirm dialog: it shows the given message and routes the positive button through
 * ConfirmClickListener, which calls the caller's listener and then dismisses the dialog.
 */
package com.brarevio.lottery.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brarevio.lottery.R;

/**
 * 确认窗口
 */
public final class ConfirmDialog extends Dialog {
	public ConfirmDialog(Context context, String strMessage, View.OnClickListener listener) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.dialog_confirm);
		((TextView) findViewById(R.id.msg)).setText(strMessage);
		findViewById(R.id.positiveButton).setOnClickListener(
		new ConfirmClickListener(this, listener));
	}
}
