/*
 * Record button of the bet result dialog: it broadcasts into_usercenter through the activity's
 * context, then finishes the activity, so the broadcast goes out while the activity is still
 * alive.
 */
package com.brarevio.lottery.buy;

import android.content.DialogInterface;

import com.brarevio.lottery.uitl.AppUtils;

final class ChampionBetResultUserCenterListener implements
		DialogInterface.OnClickListener {
	final ChampionBetResponseHandler handler;

	ChampionBetResultUserCenterListener(ChampionBetResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(DialogInterface dialog,
							  int which) {
		AppUtils.sendMsgBroadcast(handler.activity.context, "into_usercenter");
		handler.activity.finish();
	}
}
