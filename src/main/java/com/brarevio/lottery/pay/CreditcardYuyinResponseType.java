/*
 * Gives Gson the full type BaseDataModel<PayBackUrlModel>, so model parses with its ErrorMessage
 * and orderId fields. The owner field is only stored.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.google.gson.reflect.TypeToken;

final class CreditcardYuyinResponseType extends TypeToken<BaseDataModel<PayBackUrlModel>> {
    final CreditcardYuyinResponseCallback owner;

    CreditcardYuyinResponseType(CreditcardYuyinResponseCallback creditcardYuyinResponseCallback) {
        this.owner = creditcardYuyinResponseCallback;
    }
}
