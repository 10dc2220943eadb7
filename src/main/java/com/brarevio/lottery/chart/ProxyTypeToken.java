/*
 * Gson type token for BaseDataModel<ProxyModel> that DataInitCallback uses to parse the response;
 * the outer field is not read here.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.ProxyModel;
import com.google.gson.reflect.TypeToken;

final class ProxyTypeToken extends TypeToken<BaseDataModel<ProxyModel>> {
    final DataInitCallback outer;

    ProxyTypeToken(DataInitCallback callback) {
        super();
        this.outer = callback;
    }
}
