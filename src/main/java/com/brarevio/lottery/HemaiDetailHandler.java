package com.brarevio.lottery;

import android.os.Handler;
import android.os.Message;

final class HemaiDetailHandler extends Handler {
	final HemaiDetailActivity owner;

	HemaiDetailHandler(HemaiDetailActivity activity) {
		owner = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only what == 1 triggers tickCountdown; all messages then get the default handling.
		switch (msg.what) {
		case 1:
			HemaiDetailActivity.tickCountdown(owner);
			break;
		}
		super.handleMessage(msg);
	}
}
