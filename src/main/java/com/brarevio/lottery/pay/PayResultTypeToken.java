/*
 * Captures BaseDataModel<PayBackUrlModel> so PayResultCallback can give Gson the full generic
 * response type, and keeps a reference to that callback.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.google.gson.reflect.TypeToken;

final class PayResultTypeToken extends TypeToken<BaseDataModel<PayBackUrlModel>> {
    final PayResultCallback owner;

    PayResultTypeToken(PayResultCallback owner){
        this.owner = owner;
    }
}
