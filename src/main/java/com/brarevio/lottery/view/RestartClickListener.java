/*
 * Confirms an environment switch: it stores the chosen index, schedules MainActivity to start
 * again shortly, and ends the process.
 */
package com.brarevio.lottery.view;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.brarevio.lottery.MainActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class RestartClickListener implements DialogInterface.OnClickListener {
	final EnvSwitchClickListener owner;
	private final String code;
	RestartClickListener(final EnvSwitchClickListener owner, final String code) {
		this.owner = owner;
		this.code = code;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int whichButton) {
		// The chosen index comes from EnvSwitchClickListener and is written before the alarm is
		// set and the process exits.
		AppUtils.putPreference(owner.outerView.context, "cache_systemenvironment", code);
		// 重启应用
		Intent intent = new Intent(owner.outerView.context, MainActivity.class);
		// A random request code from 0 to 1000; with FLAG_CANCEL_CURRENT, any pending intent with
		// the same code is replaced.
		long requestCode = Math.round(1000 * Math.random());
		PendingIntent restartIntent = PendingIntent.getActivity(owner.outerView.context, (int) requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager mgr = (AlarmManager) owner.outerView.context.getSystemService(Context.ALARM_SERVICE);
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent); // 100ms后重启
		// The alarm outlives the process, so the app is relaunched after the 100 ms delay.
		System.exit(0);
	}
}
