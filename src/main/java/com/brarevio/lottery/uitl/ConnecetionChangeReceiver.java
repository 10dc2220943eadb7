/*
 * On each broadcast it receives, sends an "initwifi" message broadcast and then runs the
 * network-type check with the same context.
 */
package com.brarevio.lottery.uitl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnecetionChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AppUtils.sendMsgBroadcast(context, "initwifi");	
		AppUtils.getNetworkType(context);
	}

}
