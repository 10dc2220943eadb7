/*
 * Handles the response to a chase-plan detail request and turns it into the detail screen. The
 * JSON string is parsed with Gson into activity.orderModel, using the generic type captured by
 * OrderDetail4ZhuiqiTypeToken. Views are then filled from the parsed model. It also writes state
 * that the click listeners read later: orderModel for the buy buttons, tempText for feedback,
 * orderViewType for the play-rules and expand listeners. Any exception inside the main try is
 * logged and swallowed, leaving the screen partly filled.
 */
package com.brarevio.lottery;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetDataForNumModel;
import com.brarevio.lottery.model.BetDataInnerModel;
import com.brarevio.lottery.model.GameModel;
import com.brarevio.lottery.model.GouRecordModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.HtmlTextFormat;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.HtmlDualTextView;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

final class OrderDetail4ZhuiqiLoadCallback implements ResultCallback {

	final OrderDetail4ZhuiqiActivity activity;

	OrderDetail4ZhuiqiLoadCallback(OrderDetail4ZhuiqiActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(Object response) {
		// A null response passes this cast; json.equals then throws NullPointerException, which
		// the outer catch logs.
		String json = (String) response;
		// Pull-to-refresh and the progress dialog are closed first so they end on every path,
		// including the empty and failed ones.
		activity.detailScroll.onHeaderRefreshComplete();
		ProgressDialogUtil.dismissProgress(activity.pgView);
		try {
			// An empty body is treated as a network failure.
			if (json.equals("")) {
				AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.warn_network));
				return;
			}

			AppUtils.debugLog(json);
			Type type = new OrderDetail4ZhuiqiTypeToken(this).getType();
			try {
				// On a syntax error nothing is assigned, so orderModel keeps whatever an earlier
				// load stored. Only a first failed load reaches the null check below.
				activity.orderModel = ((BaseDataModel<GouRecordModel<BetDataForNumModel>>) activity.gson.fromJson(json, type));
			} catch (JsonSyntaxException e1) {
				Log.e("iws", "OrderDetail4Zhuiqi json e1:" + e1);
			}

			if (activity.orderModel == null) {
				AppUtils.showCenterToast(activity.context, "获取追期方案详情异常");
				return;
			}
			// Views are filled only when the screen was opened from "hemai" or "zhuiqi". For any
			// other value nothing below runs, and the loading layout stays shown.
			if ("hemai".equals(activity.from) || "zhuiqi".equals(activity.from)) {
				if (activity.orderModel.status != 0) {
					AppUtils.showCenterToast(activity.context, activity.orderModel.msg);
					return;
				}

				if (activity.orderModel == null || activity.orderModel.model == null) {
					AppUtils.showCenterToast(activity.context, "未能获取到该追期方案详情");
					return;
				}

				GouRecordModel<BetDataForNumModel> model = activity.orderModel.model;

				String winningnumber = null;
				if (TextUtil.isNotBlank(model.data.winningnumber)) {
					// Only the first line is kept: "01,02\n03" becomes "01,02". A blank value is
					// passed through unchanged.
					winningnumber = model.data.winningnumber.split("\n")[0];
				} else {
					winningnumber = model.data.winningnumber;
				}

				// The detail list is cleared before rows are added, so a reload does not duplicate
				// them.
				activity.detailLayout.removeAllViews();
				if (model.data.bet != null && model.data.bet.size() > 0) {

					OrderDetail4ZhuiqiActivity.markRefreshing(activity);

					if (AppUtils.isPoker3(model.n)) {
						if (TextUtil.isNotBlank(model.data.winningnumber)) {
							String[] result = winningnumber.split(",");
							// Each comma-separated number is formatted and prefixed with a comma,
							// then substring(1) drops the leading one: "a,b" becomes ",fa,fb",
							// then "fa,fb".
							String temp = "";
							for (String num : result) {
								temp += "," + AppUtils.formatPokerHand(num, "poker3-01-01");
							}
							winningnumber = temp.substring(1);
						}

						for (int i = 0; i < model.data.bet.size(); i++) {
							BetDataInnerModel betitem = model.data.bet.get(i);
							String highlightText = HtmlTextFormat.colorizeTags(betitem.highlight);
							HtmlDualTextView tv = new HtmlDualTextView(activity.context);
							// The second text reads play code, bet count with 注, and multiplier
							// with 倍.
							tv.setHtmlTexts(highlightText, betitem.playcode + " " + betitem.bets + "注" + betitem.mul + "倍");
							activity.detailLayout.addView(tv);
						}
					} else {
						for (int i = 0; i < model.data.bet.size(); i++) {
							BetDataInnerModel betitem = model.data.bet.get(i);
							String highlightText = HtmlTextFormat.colorizeTags(betitem.highlight);
							HtmlDualTextView tv = new HtmlDualTextView(activity.context);
							tv.setHtmlTexts(highlightText, betitem.playcode + " " + betitem.bets + "注" + betitem.mul + "倍");
							activity.detailLayout.addView(tv);
						}
					}
				}

				String betcatch = model.cn;
				String issuenumber = model.issuenumber;
				String bettime = model.ct;
				String gamestatus = model.status;
				float betmoney = model.money;
				float bonus = model.bonus;
				String gameCode = model.n;
				// The scheme id is stored on the activity because the feedback listener sends it
				// later. It is also shown in amountText below.
				activity.tempText = model.schemeid;
				String failreason = model.failreason;

				if (AppUtils.isSpecialLottery(gameCode)) {
					activity.titleText.setText(activity.context.getResources().getString(R.string.betdetail_my_trip));
				} else {
					activity.titleText.setText(activity.context.getResources().getString(R.string.warn_betDetail_title));
				}
				activity.orderViewType = gameCode;
				activity.infoText.setText("");
				activity.infoLayout.setVisibility(View.GONE); // 隐藏信息提示
				// The buy buttons appear only when a game code is present, since both listeners
				// look up the game by that code.
				if (TextUtil.isNotBlank(gameCode)) {
					activity.buyButton.setVisibility(View.VISIBLE);
					activity.buyHallButton.setVisibility(View.VISIBLE);
				} else {
					activity.buyButton.setVisibility(View.GONE);
					activity.buyHallButton.setVisibility(View.GONE);
				}
				activity.wanfaButton.setVisibility(View.GONE);

				activity.headerView.setVisibility(View.VISIBLE);

				// 彩种图标显示
				GameModel gameTemp = CbbApplication.gameModels.get(gameCode);
				if (gameTemp != null) {
					activity.statusImage.setImageResource(gameTemp.picResource);
				}

				// A null cn throws here. The outer catch then skips every view update below.
				if (!betcatch.equals("")) {
					activity.subtitleText.setText(betcatch);
					activity.expandText.setText(betcatch + "投注");
				}

				if (TextUtil.isNotBlank(issuenumber)) {
					activity.issueText.setText("第" + issuenumber + "期");
				}

				if (TextUtil.isNotBlank(activity.tempText)) {
					activity.amountText.setText(activity.tempText);
				}

				if (TextUtil.isNotBlank(winningnumber)) {
					activity.numberText.setText(Html.fromHtml(AppUtils.toRedBlueHtml(winningnumber)));
				} else {
					activity.numberText.setText("暂无开奖信息");
				}
				activity.progressLayout.setVisibility(View.VISIBLE);

				if (!bettime.equals("")) {
					activity.timeText.setText(bettime);
				}

				// Zero money leaves moneyText with its previous content.
				if (betmoney != 0L) {
					activity.moneyText.setText(betmoney + "元");
				}
				// 中奖状态
				String tmpstate = "";
				// 若未付款 状态显示为“等待付款”
				if (activity.unpay) {
					gamestatus = "<font color=\"#d24c0a\">等待付款</font>";
				} else if ("未中奖".equals(gamestatus) && bonus <= 0L) {
					gamestatus = "未中奖";
				} else if ("中奖".equals(gamestatus)) {
					gamestatus = "";
				} else if ("购买失败".equals(gamestatus)) {
					gamestatus = "<font color=\"#d24c0a\">" + gamestatus + "</font>";
					activity.row1Text.setText("由于" + failreason + ", 投注失败, 款项已退回到您的账号.");
					activity.recordLayout.setVisibility(View.VISIBLE);
				}

				if (bonus != 0L) {
					gamestatus = "<font color=\"#d24c0a\">" + bonus + "元</font>";
					tmpstate = "中奖金额";
				}
				// fromHtml is used because the status may carry a font-colour tag.
				activity.statusText.setText(Html.fromHtml(gamestatus));
				activity.bonusLabel.setText(tmpstate);
				// The bonus label is visible only when a non-zero bonus set tmpstate.
				activity.bonusLabel.setVisibility(TextUtil.isNotBlank(tmpstate) ? View.VISIBLE : View.GONE);

				// The bottom bar and the end of the loading state are reached only on the full
				// success path.
				activity.bottomLayout.setVisibility(View.VISIBLE);
				activity.loadingLayout.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Log.e("iws", "OrderDetail4Zhuiqi e:" + e);
		}
	}

}
