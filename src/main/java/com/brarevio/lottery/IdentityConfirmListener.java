/*
 * Dialog click that confirms identity. It writes the activity's name and idNumber into param under
 * "name" and "card", then runs the confirm request with a progress step and IdentityBindResult as
 * the handler.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class IdentityConfirmListener implements
		DialogInterface.OnClickListener {
	final IdentityActivity activity;

	IdentityConfirmListener(IdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(
			DialogInterface dialog, int which) {
		this.activity.param.put("name", this.activity.name);
		this.activity.param.put("card", this.activity.idNumber);
		this.activity.doAsync(new IdentityConfirmPreTask(this), new IdentityConfirmRequest(this),
				new IdentityBindResult(this));
	}
}
