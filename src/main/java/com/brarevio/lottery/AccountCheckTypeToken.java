/*
 * Gson type token that describes the reply as a BaseDataModel whose model is a string-keyed map;
 * AccountCheckCallback uses it to parse its reply.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class AccountCheckTypeToken extends TypeToken<BaseDataModel<Map<String, Object>>> {

    final AccountCheckCallback owner;

    AccountCheckTypeToken(AccountCheckCallback accountcheckcallback) {
        owner = accountcheckcallback;
    }
}
