/*
 * Fills the dialog_order_pay_way layout for OrderPayDialog and wires its three controls. boxAlipay
 * starts payment through PayClickListener, btnUserCenter goes to recharge through
 * UserCenterClickListener, and btnCancel returns to the user center through
 * UserCenterCancelListener. The constructor writes the context into the static
 * OrderPayDialog.appContext, which every later step of the flow reads, so a builder must exist
 * before any of those listeners run.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarevio.lottery.R;

/**
 * 订单支付窗口
 */
public final class OrderPayDialogBuilder {
	/**
	 * Package-visible for PayClickListener, which sends orderInfo as the money amount and
	 * orderUnpayId as the order id; an empty orderInfo leaves tvOrderInfo at its layout text.
	 */
	String orderInfo = "", orderUnpayId = "";
	private String accountName = "";

	public OrderPayDialogBuilder(Context context) { OrderPayDialog.appContext = context; }

	public final OrderPayDialog build() {
		LayoutInflater inflater = LayoutInflater.from(OrderPayDialog.appContext);
		OrderPayDialog dialog = new OrderPayDialog(OrderPayDialog.appContext);
		View layout = inflater.inflate(R.layout.dialog_order_pay_way, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		if (!orderInfo.equals("")) {
			((TextView) layout.findViewById(R.id.tvOrderInfo)).setText(Html.fromHtml("订单:<font color=\"#d24c0a\">" + orderInfo + "</font>"));
		}
		if (!accountName.equals("")) {
			((TextView) layout.findViewById(R.id.tvAccountName)).setText("账户:" + accountName);
		}
		((RelativeLayout) layout.findViewById(R.id.boxAlipay)).setOnClickListener(new PayClickListener(this, dialog));
		((RelativeLayout) layout.findViewById(R.id.btnUserCenter)).setOnClickListener(new UserCenterClickListener(this, dialog));
		((Button) layout.findViewById(R.id.btnCancel)).setOnClickListener(new UserCenterCancelListener(this, dialog));

		dialog.setContentView(layout);
		return dialog;
	}

	public final OrderPayDialogBuilder setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
		return this;
	}

	public final OrderPayDialogBuilder setAccountName(String accountName) {
		this.accountName = accountName;
		return this;
	}

	public final OrderPayDialogBuilder setOrderUnpayId(String orderUnpayId) {
		this.orderUnpayId = orderUnpayId;
		return this;
	}
}
