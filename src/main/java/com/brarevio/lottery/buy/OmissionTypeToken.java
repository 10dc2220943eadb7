/*
 * Gson type token that carries BaseDataModel<OmissionList>, so fromJson can rebuild the generic
 * model.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OmissionList;
import com.google.gson.reflect.TypeToken;

final class OmissionTypeToken extends
		TypeToken<BaseDataModel<OmissionList>> {
	final OmissionResponseCallback callback;
	
	OmissionTypeToken(OmissionResponseCallback callback) {		
		this.callback = callback;
	}
}
