/*
 * Parses the string AlipayThread posts into an AlipayResultModel and reacts on this handler's
 * thread. A result status of "9000" opens a non-cancelable dialog whose only visible button
 * broadcasts and finishes the shared context. Any other status shows the result info as a toast.
 */
package com.brarevio.lottery.view;

import android.os.Handler;
import android.os.Message;

import com.brarevio.lottery.model.AlipayResultModel;
import com.brarevio.lottery.uitl.AppUtils;

final class AlipayResultHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
		AlipayResultModel result = new AlipayResultModel((String) msg.obj);
		switch (msg.what) {
		case 1:
			if (result.getResultStatus().equals("9000")) {
				MessageDialog customDialog = MessageDialog.createMessageDialog(OrderPayDialog.appContext, "直付提示"
						, "支付成功，祝您中大奖！"
						, "如订单处于等待付款，请稍后刷新。"
						, "确定"
						, new AlipayResultOkListener(this)
						, ""
						, null
						, 0);
				customDialog.show();
			} else {
				AppUtils.showCenterToast(OrderPayDialog.appContext, result.getResultInfo());
			}
			break;
		}
    }
}
