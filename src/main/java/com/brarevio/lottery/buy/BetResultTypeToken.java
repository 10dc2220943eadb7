package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetResultModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The subclass keeps the generic type at runtime, so Gson fills a list of BetResultModel entries.
 * Keeps the generic type BaseDataModel<ArrayList<BetResultModel>> so model deserializes as a list.
 */
final class BetResultTypeToken extends TypeToken<BaseDataModel<ArrayList<BetResultModel>>> {
    final BetResponseHandler responseHandler;
    final BetResultCallback owner;

    BetResultTypeToken(BetResponseHandler handler) {
        this.responseHandler = handler;
        this.owner = null;
    }

    BetResultTypeToken(BetResultCallback obj) {
        this.owner = obj;
        this.responseHandler = null;
    }
}
