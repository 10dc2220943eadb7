/*
 * Subclassing TypeToken preserves the generic arguments, letting Gson parse replies as
 * BaseDataModel<Map<String, Object>>.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class AccountIdType extends
		TypeToken<BaseDataModel<Map<String, Object>>> {
	final AccountIdCallback owner;

	AccountIdType(AccountIdCallback callback) {
		owner = callback;
	}
}
