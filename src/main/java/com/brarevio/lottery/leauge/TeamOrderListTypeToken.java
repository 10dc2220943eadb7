/*
 * Subclassing TypeToken fixes BaseDataModel<LanQiuTeamOrderListModel> as a type Gson can read at
 * runtime; it keeps a BasketballRankingCallback reference.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LanQiuTeamOrderListModel;
import com.google.gson.reflect.TypeToken;

final class TeamOrderListTypeToken extends TypeToken<BaseDataModel<LanQiuTeamOrderListModel>> {

	TeamOrderListTypeToken(BasketballRankingCallback basketballrankingcallback) {
		owner = basketballrankingcallback;
	}

	final BasketballRankingCallback owner;
}
