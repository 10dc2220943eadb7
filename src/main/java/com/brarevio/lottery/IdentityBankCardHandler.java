/*
 * Handles the bank card lookup response. It dismisses the progress dialog, shows a network toast
 * for an empty reply and parses the rest into bankDataModel through IdentityBankTypeToken, saving
 * session data. A known card moves the form to the mobile step and labels it as a savings or
 * credit card. An unknown card opens a dialog, and a credit card is refused when only savings
 * cards are allowed.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.Bank2Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class IdentityBankCardHandler implements
		ResultCallback {
	final IdentityActivity activity;

	IdentityBankCardHandler(
			IdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object p) {
		String r = (String) p;

		ProgressDialogUtil.dismissProgress(this.activity.pgView);

		if (r.equals(""))
			AppUtils.showCenterToast(this.activity.context,this.activity.context.getResources().getString(R.string.network_cannot_link_txt));
		else {
			try {
				this.activity.bankDataModel = ((BaseDataModel<Bank2Model>) this.activity.gson
						.fromJson(
								r,
								new IdentityBankTypeToken(
										this).getType()));
			} catch (JsonSyntaxException e) {
				Log.e("iws", "UserInfo json转换错误 e:" + e);
				this.activity.bankDataModel = null;
			}

			if (this.activity.bankDataModel == null) {
				AppUtils.showCenterToast(this.activity.context, "获取银行卡信息异常");

			} else {
				if (this.activity.bankDataModel.addition != null) {
					AppUtils.saveSession(
							this.activity.bankDataModel.addition.token,
							this.activity.bankDataModel.addition.money,
							this.activity.bankDataModel.addition.points);
				}

				if (this.activity.bankDataModel.status == 0) {
					// When canOnlyCxk is set, bankstyle 1, labeled credit below, is refused and
					// the form stays on the card step.
					if (this.activity.canOnlyCxk
							&& this.activity.bankDataModel.model.bankstyle == 1) {
						AppUtils.showCenterToast(this.activity.context,"提款银行卡必须为储蓄卡");
					} else {
						this.activity.nextButton.setText("确认添加");
						// Mode 2 makes the next submit call bindMobile.
						this.activity.mode = 2;
						// flag takes the bank code from the lookup; IdentitySubmitListener refuses
						// mode 3 for type 1 while flag is 0.
						this.activity.flag = this.activity.bankDataModel.model.bankcode;

						// Hides the card section and shows the mobile section, prefilled with
						// cachedMobile.
						this.activity.bankInfoLayout.setVisibility(View.GONE);
						this.activity.mobileLayout.setVisibility(View.VISIBLE);
						this.activity.phoneLayout.setVisibility(View.GONE);
						this.activity.mobileEdit
								.setText(this.activity.cachedMobile);
						// bankCode is the trimmed input that still contains the formatter's
						// spaces, for example "1234 5678".
						this.activity.cardTypeText
								.setText(this.activity.bankCode);
						// Only bankstyle 0 counts as savings, with step 0 and cxkCheck shown and
						// checked. Any other value is shown as credit, with step 1 and cxkCheck
						// hidden and unchecked.
						if (this.activity.bankDataModel.model.bankstyle == 0) {
							this.activity.step = 0;
							this.activity.bankNameText
									.setText(this.activity.bankDataModel.model.bankname
											+ " 储蓄卡");
							this.activity.cxkCheck.setVisibility(View.VISIBLE);
							this.activity.cxkCheck.setChecked(true);
						} else {
							this.activity.step = 1;
							this.activity.bankNameText
									.setText(this.activity.bankDataModel.model.bankname
											+ " 信用卡");
							this.activity.cxkCheck.setVisibility(View.GONE);
							this.activity.cxkCheck.setChecked(false);
						}
					}
				} else {
					// A non-zero status shows a one-button dialog. Its listener has an empty
					// onClick, and the second button has blank text and no listener.
					MessageDialog2
							.showWithTitle(
									this.activity.context,
									(String) null,
									"卡号有误或不支持的银行卡",
									"确定",
									new IdentityBankDialogListener(
											this), "",
									(DialogInterface.OnClickListener) null)
							.show();
				}
			}
		}
	}
}
