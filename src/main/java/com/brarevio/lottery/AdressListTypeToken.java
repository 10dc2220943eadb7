/*
 * Gson type token for a BaseDataModel wrapping an AdressModel, so the generic type survives
 * erasure when parsing.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.AdressModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class AdressListTypeToken extends TypeToken<BaseDataModel<AdressModel>> {
    final AdressListHandler owner;

    AdressListTypeToken(AdressListHandler handler) {
        super();
        owner = handler;
    }
}
