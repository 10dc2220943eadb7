/*
 * Gson TypeToken subclass that captures BaseDataModel<ArrayList<BetResultModel>> so
 * BetResultHandler can parse the generic bet reply. The parent field is only assigned.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetResultModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BetResultTypeToken3 extends TypeToken<BaseDataModel<ArrayList<BetResultModel>>> {
    final BetResultHandler parent;

    BetResultTypeToken3(BetResultHandler parent) {
        super();
        this.parent = parent;
    }
}
