/*
 * Drives the steps of IdentityActivity from one submit button. Mode 1 looks up the entered card,
 * mode 2 binds the mobile number and mode 3 binds the account mobile. For type 2, mode 0 checks
 * identity. IdentityBankCardHandler moves mode from 1 to 2 after a successful lookup.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class IdentitySubmitListener implements
		View.OnClickListener {
	final IdentityActivity activity;

	IdentitySubmitListener(IdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Type 0 always runs checkIdentityAndBind; types 1 and 2 dispatch on mode, and other types do
		// nothing.
		if (activity.type == 0) {
			IdentityActivity.checkIdentityAndBind(activity);
		} else if (activity.type == 1) {
			if (activity.mode == 1) {// 绑卡
				// bankCode keeps the formatter's spaces for display, and bankNo drops them for the
				// query: "1234 5678" becomes "12345678". Input that is only spaces is empty after
				// trim and gets a toast.
				String cardNum = activity.inputEdit.getText().toString().trim();
				if (cardNum.length() == 0) {// 如果卡号长度为0
					AppUtils.showCenterToast(activity.context, "请输入银行卡号");// 提示
				} else {
					activity.bankCode = cardNum;
					activity.bankNo = cardNum.replaceAll(" ", "");
					IdentityActivity.queryBankInfo(activity);

				}
			} else if (activity.mode == 2) {
				IdentityActivity.bindMobile(activity);
			} else if (activity.mode == 3) {
				// flag is the bank code, set by IdentityItemClickListener or by the card lookup; 0
				// means no bank has been chosen yet.
				if (activity.flag == 0) {// 如果flag0
					AppUtils.showCenterToast(activity.context, "请选择开户银行");// 提示
				} else {
					IdentityActivity.bindAccountMobile(activity);
				}
			}
		} else if (activity.type == 2) {
			if (activity.mode == 0) {
				IdentityActivity.checkIdentityAndBind(activity);
			} else if (activity.mode == 1) {// 绑卡
				String cardNum = activity.inputEdit.getText().toString().trim();
				if (cardNum.length() == 0) {// 如果卡号长度为0
					AppUtils.showCenterToast(activity.context, "请输入银行卡号");// 提示
				} else {
					activity.bankCode = cardNum;
					activity.bankNo = cardNum.replaceAll(" ", "");
					IdentityActivity.queryBankInfo(activity);
				}
			} else if (activity.mode == 2) {
				IdentityActivity.bindMobile(activity);
			} else if (activity.mode == 3) {
				// Unlike type 1, type 2 does not check flag before binding.
				IdentityActivity.bindAccountMobile(activity);
			}
		}
	}
}
