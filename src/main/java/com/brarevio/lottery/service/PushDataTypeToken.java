/*
 * Subclasses TypeToken so that getType() carries the generic type BaseDataModel<InfoPushModel>,
 * which Gson needs to fill pushData.
 */
package com.brarevio.lottery.service;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.InfoPushModel;
import com.google.gson.reflect.TypeToken;

final class PushDataTypeToken
	extends TypeToken<BaseDataModel<InfoPushModel>>
{
	final InfosPushService service;

	PushDataTypeToken(InfosPushService infospushservice)
	{
		service = infospushservice;
	}
}
