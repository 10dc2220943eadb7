/*
 * Gson type token subclass that preserves BaseDataModel<OrderListModel> past erasure, so fromJson
 * builds the nested order model.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OrderListModel;
import com.google.gson.reflect.TypeToken;

final class RecordListTypeToken extends TypeToken<BaseDataModel<OrderListModel>> {
	final RecordListResponseCallback owner;

	RecordListTypeToken(RecordListResponseCallback responseCallback) {
		this.owner = responseCallback;
	}
}
