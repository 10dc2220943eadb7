/*
 * Handles the response of the start request. It dismisses the progress dialog, treats an empty
 * string as no connection and parses the rest into activity.dataModel through HemaiStartTypeToken.
 * Session data from addition is saved and the account line refreshed. The status then picks the
 * outcome: 0 shows the success dialog, 104 leads to payment or recharge, and 106 opens
 * IdentityActivity. Any other status shows the server message. Exceptions are only logged.
 */
package com.brarevio.lottery;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog;
import com.brarevio.lottery.view.OrderPayDialog;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class HemaiStartResultHandler implements
		ResultCallback {
	final HemaiStartActivity activity;

	HemaiStartResultHandler(
			HemaiStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object p) {
		// A null response gets past this cast and fails at r.equals inside the try, so it ends in
		// the outer catch and is only logged.
		String r = (String) p;

		// Dismissed first, so every outcome below, errors included, leaves no progress dialog on
		// screen.
		ProgressDialogUtil.dismissProgress(this.activity.pgView);

		try {
			if (r.equals(""))
				AppUtils
						.showCenterToast(
								this.activity.context,
								this.activity.context.getResources().getString(
										R.string.network_cannot_link_txt));
			else {
				try {
					// If the JSON is malformed, dataModel is set to null.
					this.activity.dataModel = ((BaseDataModel<Object>) this.activity.gson
							.fromJson(
									r,
									new HemaiStartTypeToken(
											this)
											.getType()));
				} catch (JsonSyntaxException e) {
					Log.e("iws",
							"hemaiStart json转换错误 e:" + e);
					// Cleared so that the null check below shows the error toast, not a model from
					// an earlier request.
					this.activity.dataModel = null;
				}

				if (this.activity.dataModel == null) {
					AppUtils.showCenterToast(
							this.activity.context, "发起合买异常");

				} else {
					if (this.activity.dataModel.addition != null) {

						AppUtils.saveSession(
								this.activity.dataModel.addition.token,
								this.activity.dataModel.addition.money,
								this.activity.dataModel.addition.points);
						AppUtils.setAdditionInfo(
								this.activity.dataModel.addition);
						AppUtils.sendMsgBroadcast(
								this.activity.context, "update_userinfo");

						// The account line shows CbbApplication.balance, read after the session
						// has been saved.
						this.activity.accountText
								.setText(Html
										.fromHtml("账户 <font color=\"#d24c0a\">"
												+ CbbApplication.balance
												+ "</font>"));
					}

					if (this.activity.dataModel.status == 0) {
						AppUtils.sendMsgBroadcast(
								this.activity.context, "update_usermoney");

						// The stored screen is finished once and the reference is cleared, so a
						// later success does not finish it again.
						if (CbbApplication.screenToFinish != null) {
							((Activity) CbbApplication.screenToFinish)
									.finish();
							CbbApplication.screenToFinish = null;
						}

						// Its two buttons end the activity with different results: 确定 sets 101
						// through HemaiStartFinishListener, and 查看合买记录 sets 100 through
						// HemaiStartUserCenterListener.
						MessageDialog
								.createMessageDialog(
										this.activity.context,
										"提示",
										"发起成功，祝您中大奖！",
										new StringBuilder()
												.append(CbbApplication.balance)
												.toString(),
										"确定",
										new HemaiStartFinishListener(
												this),
										"查看合买记录",
										new HemaiStartUserCenterListener(
												this),
										4)
								.show();

					} else if (this.activity.dataModel.status == 104) {

						// Status 104 with a message: with an Alipay account on the phone the pay
						// dialog shows. Otherwise the user gets a toast, a fetch and the user
						// center, and this activity closes.
						if (this.activity.dataModel.msg != null
								&& !this.activity.dataModel.msg
										.equals("")) {
							if (CbbApplication.alipayAccountExists)
								OrderPayDialog
										.createOrderPayDialog(
												this.activity.context,
												new StringBuilder()
														.append(this.activity.selfPurchase
																+ this.activity.floors)
														.toString(),
												new StringBuilder()
														.append(CbbApplication.balance)
														.toString(),
												this.activity.dataModel.msg)
										.show();
							else {
								AppUtils.showCenterToast(
										this.activity.context,
										"余额不足,请先充值");

								AppUtils.refreshUserAndOpenRecharge((BaseActivity) this.activity.context);
								AppUtils.sendMsgBroadcast(
										this.activity.context,
										"into_usercenter");
								this.activity.finish();
							}

							// Sent on both branches for a non-empty message, whether the pay
							// dialog opened or the activity finished.
							AppUtils.sendMsgBroadcast(
									this.activity.context,
									"update_usermoney");
						} else {
							// With no message, the user sees a toast and the recharge flow, but
							// this activity stays open.
							AppUtils.showCenterToast(
									this.activity.context,
									"余额不足,请先充值.此方案超出保存限制");

							AppUtils.refreshUserAndOpenRecharge((BaseActivity) this.activity.context);
						}
					} else if (this.activity.dataModel.status == 106) {
						// Type 0 makes IdentitySubmitListener run checkIdentityAndBind on every
						// submit.
						Bundle b = new Bundle();
						b.putInt("type", 0);
						AppUtils.startActivity(
								this.activity.context,
								IdentityActivity.class, b);
					} else {
						// Any other status shows the server's msg as it is.
						AppUtils.showCenterToast(
								this.activity.context,
								this.activity.dataModel.msg);
					}

				}
			}
		} catch (Exception e) {
			// Errors here produce only a log entry, with no toast for the user.
			Log.e("iws", "hemaiStart e:" + e);
		}
	}
}
