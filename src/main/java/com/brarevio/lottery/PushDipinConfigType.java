/*
 * Gson type token for BaseDataModel<ClientPushConfigModel>; subclassing keeps the generic argument
 * for PushDipinLoadResult's fromJson call.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.ClientPushConfigModel;
import com.google.gson.reflect.TypeToken;

final class PushDipinConfigType extends TypeToken<BaseDataModel<ClientPushConfigModel>> {

	final PushDipinLoadResult owner;
	
	PushDipinConfigType(PushDipinLoadResult owner) {
		this.owner = owner;
	}

}
