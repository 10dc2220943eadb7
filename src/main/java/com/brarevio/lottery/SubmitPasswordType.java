/*
 * Extending TypeToken keeps the generic arguments, so Gson receives the full
 * BaseDataModel<Map<String, Object>> type for the reply.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class SubmitPasswordType extends
		TypeToken<BaseDataModel<Map<String, Object>>> {
	final SubmitPasswordCallback owner;

	SubmitPasswordType(SubmitPasswordCallback callback) {
		owner = callback;
	}
}
