/*
 * Gson TypeToken that captures BaseDataModel<HashMap<String, Object>>, so BuyNowCallback can parse
 * the payment reply as a generic map.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class BuyNowTypeToken extends TypeToken<BaseDataModel<HashMap<String, Object>>> {
    final BuyNowCallback activity;

    BuyNowTypeToken(final BuyNowCallback activity)
    {
        this.activity = activity;

    }
}
