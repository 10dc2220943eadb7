/*
 * Click handler that create attaches to the negative button when no negative listener was given;
 * it only dismisses the dialog.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class DismissClickListener2 implements android.view.View.OnClickListener {
	private final MessageDialog2 dialog;
	final DialogBuilder builder;
	DismissClickListener2(DialogBuilder dialogbuilder, MessageDialog2 opendialog) {
		super();
		builder = dialogbuilder;
		dialog = opendialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();
	}
}
