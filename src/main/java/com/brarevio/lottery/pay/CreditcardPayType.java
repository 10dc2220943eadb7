/*
 * Gson type token for BaseDataModel<PayBackUrlModel>, which CreditcardPayCallback uses to parse
 * the card pay response with its generic type kept.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.google.gson.reflect.TypeToken;

final class CreditcardPayType extends
        TypeToken<BaseDataModel<PayBackUrlModel>> {

    final CreditcardPayCallback callback;

    CreditcardPayType(CreditcardPayCallback creditcardyuyincallback) {
        super();
        callback = creditcardyuyincallback;
    }
}
