/*
 * Runs the Alipay SDK PayTask off the calling thread with the order string from the shared
 * payResponse, then hands the result string to resultHandler as a what=1 message.
 */
package com.brarevio.lottery.view;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

final class AlipayThread extends Thread {
	final PayResponseHandler parent;

	AlipayThread(PayResponseHandler parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		PayTask alipay = new PayTask((Activity)OrderPayDialog.appContext);
		String result = alipay.pay(OrderPayDialog.payResponse.model.url);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		OrderPayDialog.resultHandler.sendMessage(msg);
	}
}
