/*
 * Opens the order page that matches the openModel of a LotteryAwardDetailView when clicked. It
 * picks OrderDetailActivity, HemaiDetailActivity or ZhuiqiDetailActivity by ordertype and passes
 * the order id in a Bundle.
 */
package com.brarevio.lottery.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.HemaiDetailActivity;
import com.brarevio.lottery.OrderDetailActivity;
import com.brarevio.lottery.ZhuiqiDetailActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;

//点击时进入对应的彩票订单页
final class AwardDetailClickListener implements View.OnClickListener {
	//用于获取父view中成员变量
	final LotteryAwardDetailView outerView;
	AwardDetailClickListener(final LotteryAwardDetailView view) {
		outerView = view;
	}
	
	@Override
	public final void onClick(View v) {
		// With no model or a blank id there is nothing to open, so the click is ignored.
		if (outerView.openModel == null || !TextUtil.isNotBlank(outerView.openModel.id)) {
			return;
		}
		Bundle bundle = new Bundle();
		// An ordertype other than 0, 1 or 2 matches no branch, so the click starts nothing.
		if (outerView.openModel.ordertype == 0) {
			bundle.putString("id", outerView.openModel.id);
			AppUtils.startActivity(outerView.context, OrderDetailActivity.class, bundle);
		} else if (outerView.openModel.ordertype == 1) {
			bundle.putString("id", outerView.openModel.id);
			AppUtils.startActivity(outerView.context, HemaiDetailActivity.class, bundle);
		} else if (outerView.openModel.ordertype == 2) {
			bundle.putString("id", outerView.openModel.id);
			bundle.putBoolean("isUnpay", false);
			AppUtils.startActivity(outerView.context, ZhuiqiDetailActivity.class, bundle);
		}
	}
}
