/*
 * Pre-execute callback with an empty body, for requests on this screen that show no progress
 * dialog.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class PushSettingEmptyStart implements PreExecuteCallback<String> {

	final InfosPushSettingNew activity;

	PushSettingEmptyStart(InfosPushSettingNew activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreExecute() {
	}
}
