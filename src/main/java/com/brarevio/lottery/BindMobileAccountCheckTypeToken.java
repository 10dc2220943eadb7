/*
 * Gson type token for the string-keyed map reply parsed by BindMobileAccountCheckCallback;
 * subclassing TypeToken keeps the generic type at runtime.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class BindMobileAccountCheckTypeToken extends TypeToken<BaseDataModel<Map<String, Object>>> {

    final BindMobileAccountCheckCallback owner;

    BindMobileAccountCheckTypeToken(BindMobileAccountCheckCallback bindmobileaccountcheckcallback) {
        owner = bindmobileaccountcheckcallback;
    }
}
