/*
 * Subclassing Gson's TypeToken keeps the generic type BaseDataModel<RechargeResultModel> at
 * runtime, so getType() can tell fromJson how to build the nested model.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.RechargeResultModel;
import com.google.gson.reflect.TypeToken;

final class RechargeResultTypeToken extends TypeToken<BaseDataModel<RechargeResultModel>> {
    RechargeResultResponseHandler handler;

    RechargeResultTypeToken(RechargeResultResponseHandler handler) {
        this.handler = handler;
    }
}
