/*
 * Gson type token for a BaseDataModel wrapping an AdressModel, used by ForgetPwdCheckHandler2.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.AdressModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class ForgetPwdCheckTypeToken2 extends TypeToken<BaseDataModel<AdressModel>> {
    final ForgetPwdCheckHandler2 owner;

    ForgetPwdCheckTypeToken2(ForgetPwdCheckHandler2 handler) {
        super();
        owner = handler;
    }
}
