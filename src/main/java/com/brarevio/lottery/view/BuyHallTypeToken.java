/*
 * Gson type token capturing BaseDataModel<HallModel>, so fromJson can build the generic wrapper
 * type that erasure would otherwise hide.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.HallModel;
import com.google.gson.reflect.TypeToken;

final class BuyHallTypeToken extends TypeToken<BaseDataModel<HallModel>> {
    final BuyHallResponseCallback owner;

    BuyHallTypeToken(BuyHallResponseCallback callback) {
        this.owner = callback;
    }
}
