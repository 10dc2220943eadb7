/*
 * Dialog button listener with an empty onClick, so pressing it changes no setting, unlike
 * PushSettingToggleClick.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class PushSettingDismissClick implements DialogInterface.OnClickListener {

	final InfosPushSettingNew activity;
	
	PushSettingDismissClick(InfosPushSettingNew activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
