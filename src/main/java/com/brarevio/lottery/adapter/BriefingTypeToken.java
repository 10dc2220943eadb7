/*
 * Captures BaseDataModel<JcBetBriefingDataModel> as a Gson TypeToken subclass so fromJson can
 * build the nested generic model. The callback reference is stored but not read here.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.google.gson.reflect.TypeToken;

final class BriefingTypeToken extends TypeToken<BaseDataModel<JcBetBriefingDataModel>> {
	final BriefingResponseCallback callback;

	BriefingTypeToken(BriefingResponseCallback callback) {
		this.callback = callback;
	}
}
