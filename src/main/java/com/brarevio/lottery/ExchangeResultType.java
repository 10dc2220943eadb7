/*
 * Subclassing TypeToken keeps BaseDataModel<Object> available at runtime so Gson can deserialize
 * the exchange reply.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class ExchangeResultType extends TypeToken<BaseDataModel<Object>> {
	final ExchangeResultHandler parent;

	ExchangeResultType(ExchangeResultHandler exchangeResultHandler) {
		parent = exchangeResultHandler;
	}
}
