/*
 * Handles the pay request's reply: it hides the loading dialog, parses the string into the shared
 * payResponse and chooses what to show. An empty reply gives a timeout toast, and a null or
 * unparseable reply gives a generic error toast. A nonzero status toasts the server's msg, while
 * status 0 toasts the model's ErrorMessage or, when that is empty, starts AlipayThread. Other
 * exceptions are logged and dropped.
 */
package com.brarevio.lottery.view;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

final class PayResponseHandler implements ResultCallback {
    final PayClickListener parent;

    PayResponseHandler(PayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(Object result) {
		String pay = (String) result;
		// Dismissed before parsing, so the spinner closes on every branch below.
		com.brarevio.lottery.view.ProgressDialogUtil.dismissProgress(OrderPayDialog.loadingDialog);
		try {
			if (pay.equals("")) {
				AppUtils.showCenterToast(OrderPayDialog.appContext, OrderPayDialog.appContext.getResources().getString(R.string.common_timeout));
			} else {
				// A JSON syntax error is logged and clears the reply. The null check below then
				// decides what to show.
				try {
					Type jsonType = new PayResultTypeToken(this).getType();
					OrderPayDialog.payResponse = OrderPayDialog.gson.fromJson(pay, jsonType);
				} catch (JsonSyntaxException e) {
					OrderPayDialog.payResponse = null;
					Log.e("iws", "DialogOrderPayWay json转换错误 e:" + e);
				}
				if (OrderPayDialog.payResponse == null) {
					AppUtils.showCenterToast(OrderPayDialog.appContext, "请求支付接口异常");
				} else {
					// Session data in addition is saved whenever it is present, whatever the
					// status.
					if (OrderPayDialog.payResponse.addition != null)
						AppUtils.saveSession(OrderPayDialog.payResponse.addition.token
								, OrderPayDialog.payResponse.addition.money
								, OrderPayDialog.payResponse.addition.points);
					if (OrderPayDialog.payResponse.status == 0) {
						if (OrderPayDialog.payResponse.model.ErrorMessage != null && !OrderPayDialog.payResponse.model.ErrorMessage.equals("")) {
							AppUtils.showCenterToast(OrderPayDialog.appContext, OrderPayDialog.payResponse.model.ErrorMessage);
						} else {
							(new AlipayThread(this)).start();
						}
					} else {
						AppUtils.showCenterToast(OrderPayDialog.appContext, OrderPayDialog.payResponse.msg);
					}
				}
			}
		} catch (Exception e) {
			Log.e("iws", "DialogOrderPayWay e:" + e);
		}
    }
}
