/*
 * Used by the dialog shown when the login user name is not registered. It opens RegisterActivity
 * with the typed user name under the phone key, then finishes LoginActivity, reached through
 * LoginResultHandler.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;
import android.os.Bundle;

import com.brarevio.lottery.uitl.AppUtils;

final class RegisterDialogListener implements DialogInterface.OnClickListener {
	final LoginResultHandler parent;

	RegisterDialogListener(LoginResultHandler loginResultHandler) {
		parent = loginResultHandler;
	}

	public final void onClick(DialogInterface dialog, int which) {
		Bundle bundle = new Bundle();
		bundle.putString("phone", parent.activity.userName);
		AppUtils.startActivity(parent.activity.context,
				RegisterActivity.class, bundle);
		parent.activity.finish();
	}
}
