/*
 * Captures the generic type BaseDataModel<AllOmissionListModel> so Gson can deserialize the nested
 * model, and keeps the callback that created it.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.model.AllOmissionListModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class AllOmissionTypeToken extends
		TypeToken<BaseDataModel<AllOmissionListModel>> {
	AllOmissionTypeToken(AllOmissionResponseCallback callback) {
		this.callback = callback;
	}

	final AllOmissionResponseCallback callback;
}
