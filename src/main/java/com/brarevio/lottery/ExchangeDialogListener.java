/*
 * Closes JifenActivity when the success dialog's button is pressed, reaching it through
 * ExchangeResultHandler and then JifenExchangeClickListener.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class ExchangeDialogListener implements DialogInterface.OnClickListener {
	final ExchangeResultHandler parent;

	ExchangeDialogListener(ExchangeResultHandler exResultHandler) {
		parent = exResultHandler;
	}

	public final void onClick(DialogInterface dialog, int which) {				
		parent.parent.activity.finish();
	}
}
