/*
 * Gson TypeToken subclass capturing BaseDataModel<CurrentChampionData>, so the game reply parses
 * into a typed model.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CurrentChampionData;
import com.google.gson.reflect.TypeToken;

final class ChampionCurrentDataType extends
		TypeToken<BaseDataModel<CurrentChampionData>> {
	final ChampionCurrentDataHandler handler;

	ChampionCurrentDataType(ChampionCurrentDataHandler handler) {
		this.handler = handler;
	}
}
