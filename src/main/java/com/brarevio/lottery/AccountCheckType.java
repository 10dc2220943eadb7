/*
 * Subclassing TypeToken keeps the generic arguments, so getType gives Gson the full
 * BaseDataModel<Map<String, Object>> type for fromJson.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class AccountCheckType extends
		TypeToken<BaseDataModel<Map<String, Object>>> {
	final AccountCheckCallback2 owner;

	AccountCheckType(AccountCheckCallback2 callback) {
		owner = callback;
	}
}
