/*
 * Gson TypeToken subclass capturing BaseDataModel<ArrayList<LotteryOpenNowModel>>, so the full
 * generic list type reaches the parser; it keeps a reference to an AwardRankCallback2.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LotteryOpenNowModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class OpenNowTypeToken extends TypeToken<BaseDataModel<ArrayList<LotteryOpenNowModel>>> {
	final AwardRankCallback2 parent;
	OpenNowTypeToken(final AwardRankCallback2 parent) {
		super();
		this.parent = parent;
	}
}
