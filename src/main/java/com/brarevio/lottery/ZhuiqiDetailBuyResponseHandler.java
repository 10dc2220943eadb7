/*
 * Callback step of the pay job. It always dismisses the dialog the pre step stored in pgView,
 * parses the reply into activity.mapData and saves any addition block to the session. Status 0
 * leaves unpaid mode and restarts paging with an empty itemList, so the DataInit reload goes to
 * the issue endpoint and shows the paid plan from page 1.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;

/**
 * Handles the reply to paying the plan. On success the paid plan's id replaces the unpaid one and
 * the page reloads as a paid plan.
 */
final class ZhuiqiDetailBuyResponseHandler implements ResultCallback {
	final ZhuiqiDetailActivity activity;

	ZhuiqiDetailBuyResponseHandler(ZhuiqiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		String rs = (String) result;
		// Dismissed before any check so the dialog closes on every path, including blank or
		// unparsable replies.
		ProgressDialogUtil.dismissProgress(activity.pgView);
		try {
			if (TextUtil.isBlank(rs)) {
				AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.netError));
				return;
			}
			try {
				activity.mapData = activity.gson.fromJson(rs, new HashMapDataTypeToken(this).getType());
			} catch (Exception e) {
				Log.e("iws", "ZhuiqiDetail BuyNow json e:" + e);
				activity.mapData = null;
			}
			if (activity.mapData == null) {
				AppUtils.showCenterToast(activity.context, "请求支付订单接口异常");
				return;
			}
			// The session is updated whatever the status turns out to be, before the branches
			// below.
			if (activity.mapData.addition != null) {
				AppUtils.saveSession(activity.mapData.addition.token, activity.mapData.addition.money, activity.mapData.addition.points);
				AppUtils.setAdditionInfo(activity.mapData.addition);
				AppUtils.sendMsgBroadcast(activity.context, "update_userinfo");
			}
			if (activity.mapData.status == 0) {
				AppUtils.sendMsgBroadcast(activity.context, "update_usermoney");
				AppUtils.showCenterToast(activity.context, "支付成功");
				activity.isUnpay = false;
				activity.zhuiqiId = activity.mapData.model.get("id").toString();
				activity.payLayout.setVisibility(View.GONE);
				activity.bottomLayout.setVisibility(View.VISIBLE);
				// Reset before DataInit because the detail handler appends rows; without the clear
				// the unpaid plan's rows would stay above the paid plan's.
				activity.pageIndex = 1;
				activity.itemList.clear();
				activity.DataInit();
			} else if (activity.mapData.status == 104) {
				AppUtils.showCenterToast(activity.context, "余额不足,请先充值");
				AppUtils.refreshUserAndOpenRecharge((BaseActivity) activity.context);
			} else {
				AppUtils.showCenterToast(activity.context, activity.mapData.msg);
			}
		} catch (Exception e) {
			Log.e("iws", "ZhuiqiDetail BuyNow e:" + e);
		}
	}
}
