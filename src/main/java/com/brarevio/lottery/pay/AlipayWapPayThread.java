/*
 * Runs the Alipay SDK payment off the main thread and posts the result string to the activity's
 * handler as a what=1 message. It pays with the URL from the activity's payBackModel, which
 * AlipayWapResponseCallback sets just before it starts this thread.
 */
package com.brarevio.lottery.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.brarevio.lottery.model.PayBackUrlModel;

final class AlipayWapPayThread extends Thread {


    final AlipayWapResponseCallback callback;

    AlipayWapPayThread(AlipayWapResponseCallback alipaywapresponsecallback) {
        super();
        callback = alipaywapresponsecallback;
    }

    public final void run() {
        String s = (new PayTask(callback.owner.activity)).pay(
                callback.owner.activity.payBackModel.model.url);
        Message message = new Message();
        message.what = 1;
        message.obj = s;
        callback.owner.activity.handler.sendMessage(message);
    }
}
