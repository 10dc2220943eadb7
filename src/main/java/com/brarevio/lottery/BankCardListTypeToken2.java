/*
 * Gson type token for a BaseDataModel wrapping a list of Bank3Model, used to parse the bank-card
 * list reply.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BankCardListTypeToken2 extends TypeToken<BaseDataModel<ArrayList<Bank3Model>>> {
    final BankCardListHandler owner;

    BankCardListTypeToken2(BankCardListHandler handler) {
        super();
        owner = handler;
    }
}
