/*
 * Handles messages that carry an Alipay result string, on the thread this handler is bound to. A
 * what=1 message is turned into a status: 9000 opens MainActivity and sends the into_usercenter
 * and update_justmoney broadcasts, and any other status shows its result info as a toast. A what=2
 * message only has its raw string logged.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.MainActivity;
import com.brarevio.lottery.model.AlipayResultModel;
import com.brarevio.lottery.uitl.AppUtils;

final class AlipayResultHandler extends Handler {

    final BaseActivity activity;

    AlipayResultHandler(BaseActivity alipayfastactivity) {
        super();
        activity = alipayfastactivity;
    }

    public final void handleMessage(Message message) {
        // The model is built before the switch, so a what=2 message is also parsed, even though
        // its case only logs the raw string.
        AlipayResultModel alipayresultmodel = new AlipayResultModel(
                (String) message.obj);
        switch (message.what) {
            case 1:
                if (alipayresultmodel.getResultStatus().equals("9000")) {
                    AppUtils.startActivity(activity.context, MainActivity.class,
                            (Bundle) null);
                    AppUtils.sendMsgBroadcast(activity.context, "into_usercenter");
                    AppUtils.sendMsgBroadcast(activity.context, "update_justmoney");
                } else {
                    AppUtils.showCenterToast(activity.context,
                            alipayresultmodel.getResultInfo());
                }
                break;
            case 2:
                AppUtils.debugLog((String) message.obj);
                break;
        }
    }
}
