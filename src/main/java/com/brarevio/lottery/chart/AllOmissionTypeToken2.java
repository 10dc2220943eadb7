/*
 * Captures the generic type BaseDataModel<AllOmissionListModel> by subclassing, so Gson can
 * rebuild that full type when AllOmissionResponseHandler parses a reply.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.model.AllOmissionListModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class AllOmissionTypeToken2 extends TypeToken<BaseDataModel<AllOmissionListModel>> {
	final AllOmissionResponseHandler responseHandler;

	AllOmissionTypeToken2(AllOmissionResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}
}
