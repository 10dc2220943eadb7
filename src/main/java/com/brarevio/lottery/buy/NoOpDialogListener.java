/*
 * Dialog button listener with an empty onClick, for a button that needs no action beyond the
 * dialog's own handling.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
	final WinningHistoryCallback holder;

	NoOpDialogListener(WinningHistoryCallback holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
