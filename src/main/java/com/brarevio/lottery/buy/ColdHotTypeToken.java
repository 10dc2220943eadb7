/*
 * Gson type token for BaseDataModel<ColdHotModel>, kept as a subclass so the generic argument
 * survives at runtime; the handler is only stored.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.ColdHotModel;
import com.google.gson.reflect.TypeToken;

final class ColdHotTypeToken extends TypeToken<BaseDataModel<ColdHotModel>> {
    final ColdHotResponseHandler responseHandler;

    ColdHotTypeToken(ColdHotResponseHandler handler) {
        this.responseHandler = handler;
    }
}
