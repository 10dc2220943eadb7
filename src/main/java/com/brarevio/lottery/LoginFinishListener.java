/*
 * Closes LoginActivity, reached through LoginResultHandler, when the button of the dialog shown
 * for status 111 is pressed.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class LoginFinishListener implements DialogInterface.OnClickListener {
	final LoginResultHandler parent;

	LoginFinishListener(LoginResultHandler loginResultHandler) {
		parent = loginResultHandler;
	}

	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.finish();
	}
}
