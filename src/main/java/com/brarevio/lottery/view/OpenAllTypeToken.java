/*
 * Gson TypeToken subclass capturing the generic type BaseDataModel<LotteryOpenAllModel>, which
 * OpenDataCallback passes to fromJson to parse its response.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LotteryOpenAllModel;
import com.google.gson.reflect.TypeToken;

final class OpenAllTypeToken extends TypeToken<BaseDataModel<LotteryOpenAllModel>> {
	final OpenDataCallback parent;
	OpenAllTypeToken(final OpenDataCallback parent) {
		super();
		this.parent = parent;
	}
}
