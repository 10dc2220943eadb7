/*
 * Captures BaseDataModel<UserDetailInfoModel> so Gson can parse the user info response in
 * IdentityUserInfoHandler; the parent is only stored.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.google.gson.reflect.TypeToken;

final class IdentityUserInfoTypeToken
		extends TypeToken<BaseDataModel<UserDetailInfoModel>> {
	final IdentityUserInfoHandler parent;

	IdentityUserInfoTypeToken(IdentityUserInfoHandler parent) {// 初始化
		this.parent = parent;
	}
}
