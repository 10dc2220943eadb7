/*
 * Subclasses Gson's TypeToken to capture BaseDataModel<LeagueMatchArcherListModel>, so fromJson
 * can build the nested generic model. The stored callback is not read here.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LeagueMatchArcherListModel;
import com.google.gson.reflect.TypeToken;

final class ArcherTypeToken extends TypeToken<BaseDataModel<LeagueMatchArcherListModel>> {

    ArcherTypeToken(ArcherDataCallback callback) {
        outer = callback;
    }

    final ArcherDataCallback outer;
}
