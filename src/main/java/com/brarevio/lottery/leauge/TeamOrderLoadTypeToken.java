/*
 * Subclassing TypeToken fixes BaseDataModel<SingleListModel<LanQiuTakingonModel>> at compile time
 * so Gson can read its generic arguments despite erasure.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LanQiuTakingonModel;
import com.brarevio.lottery.model.SingleListModel;
import com.google.gson.reflect.TypeToken;

final class TeamOrderLoadTypeToken extends TypeToken<BaseDataModel<SingleListModel<LanQiuTakingonModel>>> {

	TeamOrderLoadTypeToken(TeamOrderLoadCallback teamorderloadcallback) {
		owner = teamorderloadcallback;
	}

	final TeamOrderLoadCallback owner;
}
