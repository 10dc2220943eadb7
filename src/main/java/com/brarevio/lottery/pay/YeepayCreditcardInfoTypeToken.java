/*
 * TypeToken subclass that keeps BaseDataModel<ArrayList<MemberCreditCardModel>> at runtime,
 * letting Gson build a typed list of cards instead of raw maps.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MemberCreditCardModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class YeepayCreditcardInfoTypeToken extends TypeToken<BaseDataModel<ArrayList<MemberCreditCardModel>>> {
    YeepayCreditcardInfoResponseHandler handler;

    YeepayCreditcardInfoTypeToken(YeepayCreditcardInfoResponseHandler handler) {
        this.handler = handler;
    }
}
