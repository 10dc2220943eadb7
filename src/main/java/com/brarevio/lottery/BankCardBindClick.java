/*
 * Dialog click handler that rebuilds the activity's shared param map for a bank card bind request,
 * then starts it with BankCardBindStart, BankCardBindTask and BankCardBindResult.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class BankCardBindClick implements DialogInterface.OnClickListener {

	final IdentityActivity activity;
	private final String mobile;
	
	BankCardBindClick(IdentityActivity activity, String mobile) {
		this.activity = activity;
		this.mobile = mobile;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		// Clearing first drops keys left by an earlier request, so mobile or setDefault never
		// carry over when this click leaves them out.
		activity.param.clear();
		activity.param.put("bankcardid", String.valueOf(activity.flag));
		activity.param.put("bankno", activity.bankNo);
		if (mobile != null && !mobile.equals("")) {
			activity.param.put("mobile", mobile);
		}
		if(activity.cxkCheck.isChecked()) {
			activity.param.put("setDefault", "1");
		}
		if (activity.step == 0) {
			activity.param.put("type", "card");
		} else {
			activity.param.put("type", "creditcard");
		}
		
		activity.doAsync(new BankCardBindStart(this), new BankCardBindTask(this), new BankCardBindResult(this));
		
	}
}
