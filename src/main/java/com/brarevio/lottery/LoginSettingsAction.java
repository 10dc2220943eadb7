/*
 * Opens SettingActivity from the login screen when the click callback fires, passing no extras.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ClickCallback;

final class LoginSettingsAction implements ClickCallback {
	final LoginActivity activity;

	LoginSettingsAction(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onClicked() {
		AppUtils.startActivity(activity.context, SettingActivity.class, null);
	}
}
