/*
 * Gson type token for a BaseDataModel with an untyped model, since only status and msg are read.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class SetDefaultBankTypeToken extends TypeToken<BaseDataModel<Object>> {
    final SetDefaultBankHandler owner;

    SetDefaultBankTypeToken(SetDefaultBankHandler handler) {
        super();
        owner = handler;
    }
}
