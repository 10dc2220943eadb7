/*
 * TypeToken subclass that captures BaseDataModel<PayBackUrlModel>, so Gson parses the pay reply
 * with its generic model type intact.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.google.gson.reflect.TypeToken;

final class PayResultTypeToken extends TypeToken<BaseDataModel<PayBackUrlModel>> {
	final PayResponseHandler parent;

	PayResultTypeToken(PayResponseHandler parent) {
		this.parent = parent;
	}
}
