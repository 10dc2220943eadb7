/*
 * Pre-execute callback with an empty body, for requests on this screen that need no progress
 * dialog.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class PushDipinEmptyStart implements PreExecuteCallback<String> {

	final InfosPushDipinSetting activity;

	PushDipinEmptyStart(InfosPushDipinSetting infosPushDipinSetting) {
		activity = infosPushDipinSetting;
	}

	@Override
	public final void onPreExecute() {
	}
}
