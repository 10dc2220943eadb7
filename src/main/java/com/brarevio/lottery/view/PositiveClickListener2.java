/*
 * Calls the builder's positive listener with the dialog and BUTTON_POSITIVE, then dismisses.
 * create attaches this only when a positive listener was set at that time.
 */
package com.brarevio.lottery.view;

import android.content.DialogInterface;
import android.view.View;

final class PositiveClickListener2 implements android.view.View.OnClickListener {
	private final MessageDialog2 dialog;
	final DialogBuilder builder;
	PositiveClickListener2(DialogBuilder dialogbuilder, MessageDialog2 opendialog) {
		super();
		builder = dialogbuilder;
		dialog = opendialog;
	}
	
	public final void onClick(View v) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);// 往外层点击监听的函数传入弹出层（并被被当前类接收作为参数）
		dialog.dismiss();
	}
}
