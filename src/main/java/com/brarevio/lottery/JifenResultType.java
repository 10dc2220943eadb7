/*
 * Subclassing TypeToken records BaseDataModel<GiftListModel> as a runtime type so Gson can build
 * the gift-list reply with its nested model.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.GiftListModel;
import com.google.gson.reflect.TypeToken;

final class JifenResultType extends TypeToken<BaseDataModel<GiftListModel>> {
	final JifenResultHandler resultHandler;

	JifenResultType(JifenResultHandler resultHandler) {
		this.resultHandler = resultHandler;
	}
}
