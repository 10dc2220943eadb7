/*
 * Gson TypeToken subclass whose getType keeps the generic argument, so replies parse as
 * BaseDataModel<PayBackUrlModel>. The handler field is only stored.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.google.gson.reflect.TypeToken;

final class PayBackUrlTypeToken extends TypeToken<BaseDataModel<PayBackUrlModel>> {

    final YinlianMobileResponseHandler handler;

    PayBackUrlTypeToken(YinlianMobileResponseHandler handler) {
        this.handler = handler;
    }
}
