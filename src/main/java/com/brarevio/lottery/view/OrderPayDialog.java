/*
 * Non-cancelable order-pay dialog whose static fields hold the state shared by the whole pay flow.
 * The builder stores the context in appContext, PayClickListener fills requestParams,
 * PayStartCallback sets loadingDialog, PayResponseHandler parses into payResponse with gson, and
 * AlipayThread posts its result to resultHandler. Because these fields are static, only one flow's
 * values are held at a time.
 */
package com.brarevio.lottery.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

public final class OrderPayDialog extends Dialog {
	static Context appContext;
	static ProgressDialog loadingDialog;
	static HashMap<String, String> requestParams = new HashMap<String, String>();
	static BaseDataModel<PayBackUrlModel> payResponse = new BaseDataModel<PayBackUrlModel>();
	static Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	static Handler resultHandler = new AlipayResultHandler();

	public OrderPayDialog(Context context) {
		super(context, R.style.MyDialog);
	}

	public static OrderPayDialog createOrderPayDialog(Context context, String amount, String accountName, String orderUnpayId) {

		OrderPayDialogBuilder builder = new OrderPayDialogBuilder(context);
		builder.setOrderInfo(amount).setAccountName(accountName)
				.setOrderUnpayId(orderUnpayId);
		OrderPayDialog customDialog = builder.build();
		customDialog.setCancelable(false);
		return customDialog;
	}
}
