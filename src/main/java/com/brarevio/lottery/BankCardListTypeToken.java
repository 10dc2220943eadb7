/*
 * Gson type token that describes the bank list reply as BaseDataModel wrapping an ArrayList of
 * Bank3Model, so the generic parameters survive parsing.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BankCardListTypeToken extends TypeToken<BaseDataModel<ArrayList<Bank3Model>>> {
    final BankCardListCallback owner;

    BankCardListTypeToken(BankCardListCallback owner) {
        this.owner = owner;
    }
}
