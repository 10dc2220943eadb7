/*
 * Captures the generic type BaseDataModel<ArrayList<OddsChangeModel>> for Gson, so fromJson builds
 * the list elements as OddsChangeModel objects; the handler is only stored.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OddsChangeModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 数据类型
 */
final class OddsChangeTypeToken2 extends TypeToken<BaseDataModel<ArrayList<OddsChangeModel>>> {
    final OddsChangeResponseHandler handler;

    OddsChangeTypeToken2(OddsChangeResponseHandler handler) {
        super();
        this.handler = handler;
    }
}
