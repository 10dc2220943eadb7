/*
 * Toggles the new password field between masked and visible text and swaps the eye icon to match.
 */
package com.brarevio.lottery;

import android.text.InputType;
import android.view.View;

final class TogglePasswordListener implements View.OnClickListener {
	final GetBackPasswordActivity owner;

	TogglePasswordListener(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final void onClick(View v) {
		if (owner.passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
			owner.showPasswordIcon.setImageResource(R.drawable.pass_hide_icon);
			owner.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
		} else {
			owner.showPasswordIcon.setImageResource(R.drawable.pass_open_icon);
			// The visible type is set without TYPE_CLASS_TEXT, so it equals the value compared
			// above and the next click masks the field again.
			owner.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		}
	}
}
