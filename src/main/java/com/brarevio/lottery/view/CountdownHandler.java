/*
 * Runs on the handler's looper and updates the shared countdown button for message code 1, showing
 * the remaining seconds; once the count reaches zero it restores the plain text, gray background
 * and clickability.
 */
package com.brarevio.lottery.view;

import android.os.Handler;
import android.os.Message;

import com.brarevio.lottery.R;

final class CountdownHandler extends Handler {
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			MessageDialog2.countdownButton.setText("确定(" + MessageDialog2.countdownSeconds + ")");
			// Example: at 0 the text is first set to "确定(0)", and this branch then overwrites it
			// with "确定" and re-enables the button.
			if(MessageDialog2.countdownSeconds <= 0){
				MessageDialog2.countdownButton.setText("确定");
				MessageDialog2.countdownButton.setBackgroundResource(R.drawable.gray_8_bg);
				MessageDialog2.countdownButton.setClickable(true);
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
