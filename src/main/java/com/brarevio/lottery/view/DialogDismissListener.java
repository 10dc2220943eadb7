/*
 * Button listener that dismisses the MessageDialog it was created with; MidNightDialog attaches it
 * to its dialog's OK button.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
	private final MessageDialog dialog;
	final MidNightDialog owner;
	
	DialogDismissListener(MidNightDialog midNightDialog, MessageDialog dialog) {
		this.owner = midNightDialog;
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
