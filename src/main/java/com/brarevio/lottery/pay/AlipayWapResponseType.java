/*
 * Gson type token that keeps the generic type BaseDataModel<PayBackUrlModel> at runtime, so
 * fromJson can build the Alipay pay response.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.google.gson.reflect.TypeToken;

final class AlipayWapResponseType extends
        TypeToken<BaseDataModel<PayBackUrlModel>> {

    final AlipayWapResponseCallback callback;

    AlipayWapResponseType(AlipayWapResponseCallback alipaywapresponsecallback) {
        super();
        callback = alipaywapresponsecallback;
    }
}
