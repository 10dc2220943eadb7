/*
 * Gson type token for BaseDataModel<PushMessageConfigModel>; subclassing keeps the generic
 * argument for PushSettingLoadResult's fromJson call.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PushMessageConfigModel;
import com.google.gson.reflect.TypeToken;

final class PushSettingConfigType extends TypeToken<BaseDataModel<PushMessageConfigModel>> {

	final PushSettingLoadResult owner;
	
	PushSettingConfigType(PushSettingLoadResult owner) {
		this.owner = owner;
	}

}
