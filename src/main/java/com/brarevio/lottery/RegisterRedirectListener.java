/*
 * Confirm handler of the not-registered dialog: passes the checked mobile to RegisterActivity in a
 * Bundle under "phone", starts it, then finishes the recovery activity.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;
import android.os.Bundle;

import com.brarevio.lottery.uitl.AppUtils;

final class RegisterRedirectListener implements DialogInterface.OnClickListener {
	final AccountCheckCallback2 owner;

	RegisterRedirectListener(AccountCheckCallback2 callback) {
		owner = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Bundle bundle = new Bundle();
		bundle.putString("phone", owner.owner.mobile);
		AppUtils.startActivity(owner.owner.context, RegisterActivity.class,
				bundle);
		owner.owner.finish();
	}
}
