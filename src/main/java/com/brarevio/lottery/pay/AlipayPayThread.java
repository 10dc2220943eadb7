/*
 * Runs the Alipay SDK payment on a background thread, because PayTask.pay blocks until the payment
 * ends. It pays with the URL held in the activity's payBackModel, then posts the raw result string
 * to the activity's handler as a what=1 message.
 */
package com.brarevio.lottery.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.brarevio.lottery.model.PayBackUrlModel;

final class AlipayPayThread extends Thread {

    final AlipayWapResponseHandler owner;

    AlipayPayThread(AlipayWapResponseHandler alipaywapresponsehandler) {
        super();
        owner = alipaywapresponsehandler;
    }

    public final void run() {
        PayTask task = new PayTask(owner.helper.activity);
        String s = task.pay(
                owner.helper.activity.payBackModel.model.url);
        Message message = new Message();
        message.what = 1;
        message.obj = s;
        owner.helper.activity.handler.sendMessage(message);
    }

}
