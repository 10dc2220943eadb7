/*
 * Captures the full generic type BaseDataModel<Bank2Model> so Gson can parse the bank-lookup
 * response, and keeps a reference to the callback that created it.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.Bank2Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class Bank2TypeToken extends TypeToken<BaseDataModel<Bank2Model>> {
    final BankInfoCallback owner;

    Bank2TypeToken(BankInfoCallback owner){
        this.owner = owner;
    }
}
