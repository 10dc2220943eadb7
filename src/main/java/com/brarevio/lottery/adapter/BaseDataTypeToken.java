/*
 * Captures the generic type BaseDataModel<Object> for Gson as a TypeToken subclass and keeps the
 * AccountCancelCallback that built it in requester.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class BaseDataTypeToken extends TypeToken<BaseDataModel<Object>> {

	final AccountCancelCallback requester;

	BaseDataTypeToken(final AccountCancelCallback requester) {
		super();
		this.requester = requester;
	}
}
