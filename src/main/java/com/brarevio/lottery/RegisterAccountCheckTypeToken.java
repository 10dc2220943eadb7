/*
 * Captures BaseDataModel<Map<String,Object>> for Gson, so the account-check model arrives as a map
 * and its isHave value comes back as a Boolean.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class RegisterAccountCheckTypeToken extends TypeToken<BaseDataModel<Map<String,Object>>> {
    final RegisterAccountCheckHandler parent;

    RegisterAccountCheckTypeToken(RegisterAccountCheckHandler parent) {
        this.parent=parent;
    }
}
