package com.brarevio.lottery.view;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	private final MessageDialog dialog;
	final MidNightDialog owner;
	
	DialogDismissListener(MidNightDialog paramMidNightDialog, MessageDialog dialog) {
		this.owner = paramMidNightDialog;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		// Closes the dialog it was built with.
		this.dialog.dismiss();
	}
}
