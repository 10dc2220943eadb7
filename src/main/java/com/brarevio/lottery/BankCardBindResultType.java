/*
 * Gson type token for BaseDataModel<Object>; subclassing keeps the generic argument past erasure
 * for fromJson.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class BankCardBindResultType extends TypeToken<BaseDataModel<Object>> {

	final BankCardBindResult owner;
	
	BankCardBindResultType(BankCardBindResult owner) {
		this.owner = owner;
	}

}
