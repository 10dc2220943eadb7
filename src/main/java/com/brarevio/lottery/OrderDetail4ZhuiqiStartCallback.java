/*
 * Shows the progress dialog before the chase-plan detail request runs and stores it in pgView,
 * where the load callback closes it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class OrderDetail4ZhuiqiStartCallback implements PreExecuteCallback<String> {

	final OrderDetail4ZhuiqiActivity activity;

	OrderDetail4ZhuiqiStartCallback(OrderDetail4ZhuiqiActivity paramOrderDetail4ZhuiqiActivity) {
		this.activity = paramOrderDetail4ZhuiqiActivity;
	}

	@Override
	public void onPreExecute() {
		activity.pgView = ProgressDialogUtil.showProgress(activity.context);
	}
}
