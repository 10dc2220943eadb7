package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BifenzhiboModel;
import com.google.gson.reflect.TypeToken;

/**
 * Captures BaseDataModel<BifenzhiboModel> so Gson can rebuild the generic type despite erasure.
 */
final class MatchListTypeToken extends TypeToken<BaseDataModel<BifenzhiboModel>> {
    final MatchListCallback callback;

    MatchListTypeToken(MatchListCallback callback) {
        this.callback = callback;
    }
}
