/*
 * Listener for the confirm button of the rejected card dialog; its onClick is empty, so the click
 * runs no code here.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class IdentityBankDialogListener implements
		DialogInterface.OnClickListener {
	final IdentityBankCardHandler parent;

	IdentityBankDialogListener(IdentityBankCardHandler parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
