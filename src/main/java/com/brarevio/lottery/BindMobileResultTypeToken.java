/*
 * Gson type token that gives BindMobileResultCallback the generic type BaseDataModel<UserModel>,
 * so the model field is parsed into a UserModel.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.google.gson.reflect.TypeToken;

final class BindMobileResultTypeToken extends TypeToken<BaseDataModel<UserModel>> {

    final BindMobileResultCallback owner;

    BindMobileResultTypeToken(BindMobileResultCallback bindmobileresultcallback) {
        owner = bindmobileresultcallback;
    }
}
