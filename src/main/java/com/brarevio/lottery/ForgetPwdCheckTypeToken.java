/*
 * Gson type token for the string-keyed map reply that ForgetPwdCheckCallback parses; subclassing
 * TypeToken keeps the generic type at runtime.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class ForgetPwdCheckTypeToken extends TypeToken<BaseDataModel<Map<String, Object>>> {

    final ForgetPwdCheckCallback owner;

    ForgetPwdCheckTypeToken(ForgetPwdCheckCallback forgetpwdcheckcallback) {
        owner = forgetpwdcheckcallback;
    }
}
