/*
 * Close callback that calls startHemai only while the activity's countdown, taken from the current
 * issue's ticks, is positive. At zero or below it shows a wait dialog whose confirm listener does
 * nothing.
 */
package com.brarevio.lottery.buy;

import android.content.Context;
import android.content.DialogInterface;

import com.brarevio.lottery.view.CloseCallback;
import com.brarevio.lottery.view.MessageDialog2;

final class BuyBaseNextIssueListener implements CloseCallback {
	final BuyBaseActivity activity;

	BuyBaseNextIssueListener(BuyBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClose() {
		if (activity.countdown <= 0L) {
			MessageDialog2.showWithTitle(activity.context, "请稍等", "正在努力为您加载期次,请稍等..", "确定", new ConfirmDismissListener(this), "", (DialogInterface.OnClickListener) null).show();
		} else {
			activity.startHemai();
		}
	}
}
