/*
 * Click handler for the login screen's root view; it asks the input method manager to hide the
 * keyboard of whichever view has focus.
 */
package com.brarevio.lottery;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * A tap on the login screen's background hides the soft keyboard.
 */
final class RootClickListener implements View.OnClickListener {
	final LoginActivity activity;

	RootClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		View focusView = activity.getCurrentFocus();
		// With no focused view there is no window token to pass, so the tap does nothing.
		if (focusView != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
