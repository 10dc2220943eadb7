/*
 * Gson type token for BaseDataModel<Object>; subclassing keeps the generic argument past erasure
 * for fromJson.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class CardBindResultType extends TypeToken<BaseDataModel<Object>> {

	final CardBindResult owner;
	
	CardBindResultType(CardBindResult owner) {
		this.owner = owner;
	}

}
