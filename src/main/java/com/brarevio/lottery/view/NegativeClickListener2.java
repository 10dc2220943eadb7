/*
 * Calls the builder's negative listener with the dialog and BUTTON_NEGATIVE, then dismisses, so
 * the listener runs while the dialog is still showing.
 */
package com.brarevio.lottery.view;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener2  implements View.OnClickListener {
	private final MessageDialog2 dialog;
	final DialogBuilder builder;
	NegativeClickListener2(DialogBuilder dialogbuilder, MessageDialog2 opendialog) {
		super();
		builder = dialogbuilder;
		dialog = opendialog;
	}
	
	public final void onClick(View v) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
		dialog.dismiss();
	}

}
