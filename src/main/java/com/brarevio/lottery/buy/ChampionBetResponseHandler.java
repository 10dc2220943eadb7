/*
 * Handles the server reply to a champion bet. It closes the progress dialog and parses the JSON
 * into activity.resultData. When the reply has an addition block, it saves the session and
 * refreshes the account label. It then picks an outcome by status: status 0 counts failed orders
 * and opens a result dialog whose buttons reset the selection or leave for the user centre, and
 * other statuses end in a toast.
 */
package com.brarevio.lottery.buy;

import android.app.Dialog;
import android.text.Html;
import android.util.Log;

import com.brarevio.lottery.BaseActivity;
import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetResultModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

final class ChampionBetResponseHandler implements ResultCallback {
	final BuyChampionActivity activity;

	ChampionBetResponseHandler(BuyChampionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object result) {
		String r = (String) result;
		// Dismissed before any check, so the dialog also closes when the reply is empty or
		// malformed.
		ProgressDialogUtil.dismissProgress(activity.pgView);
		try {
			// An empty reply is treated as a network failure and only shows the network toast.
			if (r.equals("")) {
				AppUtils.showCenterToast(activity.context, activity.context
						.getResources().getString(R.string.net));
				return;
			}
			Log.e("iws", "r:" + r);
			try {
				// Cleared first, so a reply that does not parse leaves it null.
				activity.resultData = null;
				// ChampionBetResultType supplies the full generic type, so Gson builds
				// BaseDataModel<ArrayList<BetResultModel>> rather than untyped maps.
				activity.resultData = (BaseDataModel<ArrayList<BetResultModel>>) activity.gson
						.fromJson(r, new ChampionBetResultType(this).getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws", "bet json转换错误 e:" + e);
			}
			if (activity.resultData == null) {
				AppUtils.showCenterToast(activity.context, "投注异常");
			} else {
				// The addition block is optional. When it is present, the token, money and points
				// are saved, the block is stored, update_userinfo is broadcast, and the label
				// shows CbbApplication.balance in a coloured font tag.
				if (activity.resultData.addition != null) {
					String token = activity.resultData.addition.token;
					float money = activity.resultData.addition.money;
					int points = activity.resultData.addition.points;
					AppUtils.saveSession(token, money, points);

					AppUtils.setAdditionInfo(activity.resultData.addition);
					AppUtils.sendMsgBroadcast(activity.context,
							"update_userinfo");
					activity.accountText
							.setText(Html
									.fromHtml("账户 <font color=\"#d24c0a\">"
											+ CbbApplication.balance
											+ "</font>"));
				}
				// Each model entry with a non-zero retcode counts as one failed order. For
				// example, retcodes 0, 3, 0 give failcount 1 and the partial-failure text, while
				// all zeros give the success text.
				if (activity.resultData.status == 0) {
					int failcount = 0;
					for (int i = 0; i < activity.resultData.model.size(); i++) {
						if (activity.resultData.model.get(i).retcode != 0) {
							failcount++;
						}
					}
					String content = "";
					if (failcount > 0) {
						content = "部分订单投注失败，请到个人中心查看投注记录";
					} else {
						content = "支付成功，祝您中大奖！";
					}

					//如果投注成功，发广播刷新金额
					AppUtils.sendMsgBroadcast(activity.context,
							"update_usermoney");

					// The buttons map to ChampionBetResultOkListener, which resets the selection,
					// and ChampionBetResultUserCenterListener, which broadcasts into_usercenter
					// and finishes the activity; the balance is passed as text.
					Dialog dialog = MessageDialog.createMessageDialog(
							activity.context,
							"提示",
							content,
							CbbApplication.balance + "",
							"确定",
							new ChampionBetResultOkListener(this),
							"查看投注记录",
							new ChampionBetResultUserCenterListener(
									this), 3);
					dialog.show();
				} else if (activity.resultData.status == 104) {
					// Shows the insufficient-balance toast, then refreshes the user and opens
					// recharge; the cast requires the context to be a BaseActivity.
					AppUtils.showCenterToast(activity.context, "余额不足,请先充值");
					AppUtils.refreshUserAndOpenRecharge((BaseActivity) activity.context);
				}else if (activity.resultData.status == 504) {
					AppUtils.showCenterToast(activity.context, "投注失败，请稍后再试");
				} else if (activity.resultData.status == 500) {
					AppUtils.showCenterToast(activity.context, "部分订单投注失败，请到个人中心查看投注记录");
				}else if (activity.resultData.msg.equals("")) {
					// Any other status shows msg, or the bare status when msg is empty. For
					// example, status 7 with an empty msg shows 投注失败(7).
					AppUtils.showCenterToast(activity.context, "投注失败("
							+ activity.resultData.status + ")");
				} else {
					AppUtils.showCenterToast(activity.context, "投注失败("
							+ activity.resultData.msg + ")");
				}
			}
		} catch (Exception e) {
			// Errors from dialog creation, broadcasts or view updates are logged here, so the
			// callback itself does not throw.
			Log.e("iws", "bet e:" + e);
		}
	}
}
