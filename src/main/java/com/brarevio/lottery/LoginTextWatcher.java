/*
 * Shows the clear button of the mobile field while its text is non-empty and hides it when empty.
 * INVISIBLE keeps the button's layout space, so the row does not shift. The other two callbacks do
 * nothing.
 */
package com.brarevio.lottery;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class LoginTextWatcher implements TextWatcher {
	final LoginActivity activity;

	LoginTextWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	public final void afterTextChanged(Editable s) {
		if (s.toString().length() > 0)
			activity.clearMobileImage.setVisibility(View.VISIBLE);
		else
			activity.clearMobileImage.setVisibility(View.INVISIBLE);
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
