/*
 * Gson type token for BaseDataModel<HashMap<String, Object>>. Subclassing TypeToken keeps the
 * generic argument readable at runtime for the buy-now handler's parse.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class HemaiDetailBuyNowTypeToken extends TypeToken<BaseDataModel<HashMap<String, Object>>> {
    final HemaiDetailBuyNowResponse owner;

    HemaiDetailBuyNowTypeToken(HemaiDetailBuyNowResponse owner) {
        this.owner = owner;
    }
}
