/*
 * Callback step of the detail load. The refresh header, progress dialog and load-more spinner are
 * ended before any check, so every outcome stops them. On success it fills the header views from
 * model.info, moves pageIndex forward when more pages remain, and appends model.list to itemList,
 * so a reload from page 1 needs itemList cleared first. Errors leave itemList, the header and the
 * loaded flag as they were.
 */
package com.brarevio.lottery;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.ZhuiqiDetailModel;
import com.brarevio.lottery.model.ZhuiqiItemModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

/**
 * Fills the chase plan header from model.info and appends model.list to the issue rows.
 */
final class ZhuiqiDetailResponseHandler implements ResultCallback {
	final ZhuiqiDetailActivity activity;

	ZhuiqiDetailResponseHandler(ZhuiqiDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		String rs = (String) result;
		activity.refreshView.onHeaderRefreshComplete();
		ProgressDialogUtil.dismissProgress(activity.pgView);
		activity.loadMoreView.setLoading(false);
		if (TextUtil.isBlank(rs)) {
			// Only the retry footer shows; a tap on it loads again.
			activity.footerView.setVisibility(View.VISIBLE);
			AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.netError));
			return;
		}
		try {
			// The anonymous TypeToken subclass keeps the generic type
			// BaseDataModel<ZhuiqiDetailModel> for Gson; only JsonSyntaxException is caught here.
			activity.detailData = activity.gson.fromJson(rs, new TypeToken<BaseDataModel<ZhuiqiDetailModel>>() {}.getType());
		} catch (JsonSyntaxException e) {
			Log.e("iws", "ZhuiqiDetail json e:" + e);
			activity.detailData = null;
		}
		if (activity.detailData == null) {
			AppUtils.showCenterToast(activity.context, "获取追期详情异常");
			return;
		}
		// Session fields are saved before the status check, so even a rejected reply updates them.
		if (activity.detailData.addition != null) {
			AppUtils.saveSession(activity.detailData.addition.token, activity.detailData.addition.money, activity.detailData.addition.points);
			AppUtils.setAdditionInfo(activity.detailData.addition);
		}
		if (activity.detailData.status != 0 || activity.detailData.model == null) {
			AppUtils.showCenterToast(activity.context, activity.detailData.msg);
			return;
		}
		// The retry footer hides only once a reply has been accepted.
		activity.footerView.setVisibility(View.GONE);
		ZhuiqiDetailModel model = activity.detailData.model;
		ZhuiqiItemModel info = model.info;
		if (info != null) {
			// The helpers read the game code from lastId, the status from lastTime and the order
			// id from filter.
			activity.lastId = info.n;
			activity.lastTime = info.status;
			activity.filter = info.orderid;

			GameModel game = CbbApplication.gameModels.get(info.n);
			// A code missing from gameModels keeps whatever icon was shown before.
			if (game != null) {
				activity.iconView.setImageResource(game.picResource);
			}
			activity.issueView.setText(info.cn);
			activity.statusView.setText(info.status);
			activity.timesView.setText(info.t);
			activity.moneyView.setText(info.money + "元");
			activity.winView.setText(Html.fromHtml("<font color=\"#d24c0a\">" + (info.bonus + info.plusbonus) + "元</font>"));
			activity.profitView.setText(info.freezemoney + "元");
			activity.countView.setText("已追" + info.complete + "期");
			activity.totalView.setText("共" + info.all + "期");
			activity.stopView.setText(info.flag);
			// Newlines become <br /> because Html.fromHtml folds plain line breaks into spaces.
			activity.planView.setText(Html.fromHtml(info.code.replace("\n", "<br />")));
			// The flag depends on bonus alone, not on plusbonus.
			activity.flagView.setVisibility(info.bonus > 0 ? View.VISIBLE : View.GONE);
			activity.priceView.setText(Html.fromHtml("共<font color=\"#d24c0a\">" + info.money + "</font>元"));
			// The balance comes from CbbApplication.balance, not from any field of this reply.
			activity.tipView.setText(Html.fromHtml("账户 <font color=\"#d24c0a\">" + CbbApplication.balance + "</font>"));

			// A positive l means more pages follow, and the next request asks for pn + 1.
			if (info.l > 0) {
				// For example pn 2 with l 1 sets pageIndex to 3; with l 0 pageIndex is left as it
				// was and load-more hides.
				activity.pageIndex = info.pn + 1;
				activity.loadMoreView.toggleVisible(true);
			} else {
				activity.loadMoreView.toggleVisible(false);
			}
		}
		if (model.list != null) {
			activity.itemList.addAll(model.list);
		}
		// The adapter's hidden mode follows isUnpay on every load, so it switches off on the
		// reload after payment.
		activity.adapter.setHidden(activity.isUnpay);
		activity.adapter.notifyDataSetChanged();
		activity.loaded = true;
		activity.refreshing = true;
	}
}
