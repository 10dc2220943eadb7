/*
 * On the dialog click, marks highResultButton as checked, flips highresult in pushConfig, and then
 * calls the activity's uploadConfig.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;

final class PushSettingToggleClick implements DialogInterface.OnClickListener {

	final InfosPushSettingNew activity;
	
	PushSettingToggleClick(InfosPushSettingNew activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.highResultButton.setBackgroundResource(R.drawable.dipin_checked);
		// pushConfig must already be loaded by PushSettingLoadResult, or this line throws.
		activity.pushConfig.highresult = !activity.pushConfig.highresult;
		activity.uploadConfig();
	}
}
