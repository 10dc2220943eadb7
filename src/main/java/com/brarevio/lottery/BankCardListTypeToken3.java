/*
 * Captures BaseDataModel<ArrayList<Bank3Model>> as a full generic type, so Gson builds a typed
 * list of Bank3Model in model rather than raw maps.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BankCardListTypeToken3 extends TypeToken<BaseDataModel<ArrayList<Bank3Model>>> {
    final BankCardListResponseHandler parent;

    BankCardListTypeToken3(BankCardListResponseHandler parent) {
        this.parent = parent;
    }
}
