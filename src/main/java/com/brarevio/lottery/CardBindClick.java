/*
 * Dialog click handler that clears and refills the activity's shared param map for a card bind
 * request, then starts it with CardBindStart, CardBindTask and CardBindResult.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class CardBindClick implements DialogInterface.OnClickListener {

	final IdentityActivity activity;
	private final String mobile;
	
	CardBindClick(IdentityActivity activity, String mobile) {
		this.activity = activity;
		this.mobile = mobile;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		activity.param.clear();
		activity.param.put("bankcardid", String.valueOf(activity.flag));
		activity.param.put("bankno", activity.bankNo);
		if (mobile != null && !mobile.equals("")) {
			activity.param.put("mobile", mobile);
		}
		if(activity.protocolCheck.isChecked()) {
			activity.param.put("setDefault", "1");
		}
		
		// Only the savings radio button yields type card; any other id, including -1 when nothing
		// is checked, yields creditcard.
		int radioId = activity.bankTypeGroup.getCheckedRadioButtonId();
		if (radioId == R.id.savings) {
			activity.param.put("type", "card");
		} else {
			activity.param.put("type", "creditcard");
		}
		
		activity.doAsync(new CardBindStart(this), new CardBindTask(this), new CardBindResult(this));
		
	}
}
