/*
 * Updates the verification button once per tick: it shows and decrements countdownSeconds, and
 * after zero it re-enables the button, restores the count to 60 and cancels the timer.
 */
package com.brarevio.lottery;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {
	final GetBackPasswordActivity owner;

	CountdownHandler(GetBackPasswordActivity activity) {
		owner = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Starting from 60 it shows 60 down to 0; the 62nd tick does the reset.
		if (owner.countdownSeconds >= 0) {
			owner.nextButton.setText(owner.countdownSeconds + " 秒");
			owner.countdownSeconds--;
		} else {
			owner.nextButton.setText("点击获取验证码");
			owner.nextButton.setEnabled(true);
			owner.countdownSeconds = 60;
			if (owner.countdownTimer != null) {
				owner.countdownTimer.cancel();
			}
		}
	}
}
