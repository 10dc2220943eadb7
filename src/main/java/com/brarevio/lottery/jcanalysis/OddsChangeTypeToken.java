/*
 * Gson type token subclass that captures the generic type
 * BaseDataModel<ArrayList<OddsChangeModel>>, so the odds-change callback can parse its response
 * into a typed list.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OddsChangeModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class OddsChangeTypeToken extends
        TypeToken<BaseDataModel<ArrayList<OddsChangeModel>>> {
    final OddsChangeLoadCallback callback;

    OddsChangeTypeToken(OddsChangeLoadCallback mainloadcallback) {
        super();
        callback = mainloadcallback;
    }
}
