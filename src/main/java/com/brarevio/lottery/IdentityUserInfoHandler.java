/*
 * Handles the user info response. It shows a network toast for an empty reply, parses into
 * userDataModel through IdentityUserInfoTypeToken and saves session data. On status 0 with a bound
 * identity card, it masks the bound name and shows it in bindNameText and bankTipText. Other
 * statuses toast the server message. No progress dialog is dismissed here.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

final class IdentityUserInfoHandler implements
		ResultCallback {
	final IdentityActivity activity;

	IdentityUserInfoHandler(
			IdentityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object p) {
		String r = (String) p;

		if (r.equals(""))
			AppUtils.showCenterToast(this.activity.context,this.activity.context.getResources().getString(R.string.network_cannot_link_txt));
		else {
			try {
				this.activity.userDataModel = (BaseDataModel<UserDetailInfoModel>) this.activity.gson
						.fromJson(
								r,
								new IdentityUserInfoTypeToken(
										this)
										.getType());
			} catch (JsonSyntaxException e) {
				Log.e("iws", "UserInfo json转换错误 e:" + e);
			}

			if (this.activity.userDataModel == null) {
				AppUtils.showCenterToast(this.activity.context, "获取个人信息异常");
			} else {
				if (this.activity.userDataModel.addition != null) {
					AppUtils.saveSession(
							this.activity.userDataModel.addition.token,
							this.activity.userDataModel.addition.money,
							this.activity.userDataModel.addition.points);
				}
				if (this.activity.userDataModel.status == 0) {
					try {
						// A missing identity or empty card returns early, so neither text view
						// changes. A null model throws and ends in the catch below.
						if (this.activity.userDataModel.model.identity == null
								|| this.activity.userDataModel.model.identity.card
										.equals(""))
							return;

						this.activity.bindName = this.activity.userDataModel.model.identity.name;
						try {
							// Masking keeps the first character and, from three characters on, the
							// last, with stars between. Examples: "A" stays "A", "AB" becomes
							// "A*", and "ABCD" becomes "A**D".
							if (this.activity.bindName.length() == 1) {
								this.activity.bindName = this.activity.bindName
										.substring(0, 1);
							} else if (this.activity.bindName.length() == 2) {
								this.activity.bindName = this.activity.bindName
										.substring(0, 1)
										+ "******************"
												.substring(
														0,
														this.activity.bindName
																.length() - 1);
							} else {
								this.activity.bindName = this.activity.bindName
										.substring(0, 1)
										+ "******************"
												.substring(
														0,
														this.activity.bindName
																.length() - 2)
										+ this.activity.bindName
												.substring(
														this.activity.bindName
																.length() - 1,
														this.activity.bindName
																.length());
							}
						} catch (Exception e) {
						}

						this.activity.bindNameText
								.setText(this.activity.bindName);
						this.activity.bankTipText
								.setText(this.activity.bindName);
					} catch (Exception e) {
						Log.e("iws", "userinfo e:" + e);
					}
				} else {
					AppUtils.showCenterToast(this.activity.context,
							this.activity.userDataModel.msg);
				}
			}
		}
	}
}
