/*
 * Subclass of Gson's TypeToken that captures BaseDataModel<ArrayList<BetResultModel>>, so getType
 * lets bet replies parse into typed result lists.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetResultModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ChampionBetResultType extends
		TypeToken<BaseDataModel<ArrayList<BetResultModel>>> {
	final ChampionBetResponseHandler handler;

	ChampionBetResultType(ChampionBetResponseHandler handler) {
		this.handler = handler;
	}
}
