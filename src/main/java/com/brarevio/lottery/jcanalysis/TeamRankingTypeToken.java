/*
 * Captures BaseDataModel<SclassTeamRakinglModel> for Gson, which reads the type argument from this
 * subclass; the callback is only stored.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.SclassTeamRakinglModel;
import com.google.gson.reflect.TypeToken;

final class TeamRankingTypeToken extends TypeToken<BaseDataModel<SclassTeamRakinglModel>> {
    final RankingCallback callback;

    TeamRankingTypeToken(RankingCallback callback) {
        this.callback = callback;
    }
}
