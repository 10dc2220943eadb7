/*
 * Gson type token for BaseDataModel<UserModel>; being a subclass lets Gson read the full generic
 * type. It also keeps the callback passed in.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.google.gson.reflect.TypeToken;

final class PartnerLoginTypeToken extends TypeToken<BaseDataModel<UserModel>> {
	final PartnerLoginCallback callback;
	PartnerLoginTypeToken(PartnerLoginCallback partnerLoginCallback) {
		super();
		this.callback = partnerLoginCallback;
	}
}
