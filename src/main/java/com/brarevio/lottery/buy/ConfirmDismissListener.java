/*
 * Confirm-button listener for the wait dialog; its onClick does nothing beyond what the dialog
 * does by itself.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {
	final BuyBaseNextIssueListener owner;

	ConfirmDismissListener(BuyBaseNextIssueListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
