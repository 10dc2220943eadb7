package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;

final class OrderDetailPayClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	OrderDetailPayClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// An empty token counts as not logged in: the login screen opens and no payment
		// dialog appears.
		if (CbbApplication.token.equals("")) {
			AppUtils.startActivity(activity.context, LoginActivity.class, null);
			AppUtils.showCenterToast(activity.context, "你还没有登录 ，请先登录");
			return;
		}

		// Nothing happens until the user confirms this dialog.
		MessageDialog2.show(activity.context, "提示", "确定支付?", new OrderDetailPayConfirmListener(this)).show();
	}
}
