/*
 * Subclasses Gson's TypeToken to capture BaseDataModel<SclassTeamRakinglModel> for fromJson. The
 * stored callback is not read.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.SclassTeamRakinglModel;
import com.google.gson.reflect.TypeToken;

final class RankingTypeToken extends TypeToken<BaseDataModel<SclassTeamRakinglModel>> {

    RankingTypeToken(RankingDataCallback callback) {
        outer = callback;
    }

    final RankingDataCallback outer;
}
