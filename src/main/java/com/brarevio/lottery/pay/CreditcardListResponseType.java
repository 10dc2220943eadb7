/*
 * Captures BaseDataModel<ArrayList<MemberCreditCardModel>> as a full generic type for Gson, so
 * each list entry parses as a card object rather than an untyped map. The owner field is only
 * stored.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MemberCreditCardModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CreditcardListResponseType extends TypeToken<BaseDataModel<ArrayList<MemberCreditCardModel>>> {
    final CreditcardListResponseCallback owner;

    CreditcardListResponseType(CreditcardListResponseCallback creditcardListResponseCallback) {
        this.owner = creditcardListResponseCallback;
    }
}
