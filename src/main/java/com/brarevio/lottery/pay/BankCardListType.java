/*
 * Gson type token for BaseDataModel<ArrayList<Bank3Model>>, which lets fromJson in
 * BankCardListCallback build the typed card list despite erasure.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BankCardListType extends
        TypeToken<BaseDataModel<ArrayList<Bank3Model>>> {

    final BankCardListCallback callback;

    BankCardListType(BankCardListCallback bankcardlistcallback) {
        super();
        callback = bankcardlistcallback;
    }
}
