/*
 * Captures the generic type BaseDataModel<AdressModel> so Gson can parse a response into it; the
 * AddressSelectResponse parent is only stored.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.AdressModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class AddressTypeToken extends
		TypeToken<BaseDataModel<AdressModel>> {
	final AddressSelectResponse parent;

	AddressTypeToken(AddressSelectResponse parent) {// 初始化
		this.parent = parent;
	}
}
