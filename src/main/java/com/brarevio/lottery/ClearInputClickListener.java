/*
 * Click handler that empties the activity's phone number field; it touches no other state.
 */
package com.brarevio.lottery;

import android.view.View;

final class ClearInputClickListener implements View.OnClickListener {
	final GetBackPasswordActivity owner;

	ClearInputClickListener(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		owner.phoneEdit.setText("");
	}
}
