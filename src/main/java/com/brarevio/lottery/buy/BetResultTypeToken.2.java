package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetResultModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps the generic type BaseDataModel<ArrayList<BetResultModel>> so model deserializes as a list.
 */
final class BetResultTypeToken extends TypeToken<BaseDataModel<ArrayList<BetResultModel>>> {
    final BetResultCallback owner;

    BetResultTypeToken(BetResultCallback obj) {
        this.owner = obj;
    }
}
