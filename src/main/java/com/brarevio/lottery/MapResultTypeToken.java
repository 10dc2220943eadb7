/*
 * A Gson type token that keeps the full generic type BaseDataModel<Map<String,Object>> at runtime,
 * which erasure would drop from a plain class literal.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class MapResultTypeToken
extends TypeToken<BaseDataModel<Map<String,Object>>>
{
	final com.brarevio.lottery.BindMobileCheckCallback owner;

	MapResultTypeToken(BindMobileCheckCallback owner)
	{
		this.owner=owner;
	}
}
