/*
 * Gson type token for BaseDataModel of MatchListModel; the parent callback it stores plays no part
 * in getType.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MatchListModel;
import com.google.gson.reflect.TypeToken;

final class MatchListTypeToken2 extends TypeToken<BaseDataModel<MatchListModel>> {
    final AnalysisTabCallback parent;

    MatchListTypeToken2(AnalysisTabCallback callback) {
        this.parent = callback;
    }
}
