/*
 * Handles messages posted for LotteryOpenDetailActivity: what value 1 scrolls its scroll view back
 * to the top when the view exists. Every message, handled or not, is still passed to the base
 * Handler.
 */
package com.brarevio.lottery;

import android.os.Handler;
import android.os.Message;

final class OpenDetailHandler extends Handler {

	final LotteryOpenDetailActivity activity;
	
	OpenDetailHandler(LotteryOpenDetailActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (activity.scrollView != null) {
				activity.scrollView.scrollTo(0, 0);
			}
			break;

		default:
			break;
		}

		super.handleMessage(msg);
	}
}
