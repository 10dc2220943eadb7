/*
 * Gson type token for a BaseDataModel whose model is a map of strings to strings.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class DrawableAccountTypeToken extends TypeToken<BaseDataModel<Map<String, String>>> {
    final DrawableAccountHandler owner;

    DrawableAccountTypeToken(DrawableAccountHandler handler) {
        super();
        owner = handler;
    }
}
