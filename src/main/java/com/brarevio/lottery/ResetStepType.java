/*
 * TypeToken subclass whose getType yields BaseDataModel<Map<String, Object>> with its generic
 * arguments intact for Gson.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class ResetStepType extends
		TypeToken<BaseDataModel<Map<String, Object>>> {
	final ResetStepCallback owner;

	ResetStepType(ResetStepCallback callback) {
		owner = callback;
	}
}
