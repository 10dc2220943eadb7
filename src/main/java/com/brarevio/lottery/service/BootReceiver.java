/*
 * Receiver that makes the application stop its push service on every broadcast it gets, without
 * reading the intent.
 */
package com.brarevio.lottery.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brarevio.lottery.CbbApplication;

public class BootReceiver extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		CbbApplication.stopPushService();	
	}
}
