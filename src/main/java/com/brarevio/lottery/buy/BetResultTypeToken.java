package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetResultModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The subclass keeps the generic type at runtime, so Gson fills a list of BetResultModel entries.
 */
final class BetResultTypeToken extends TypeToken<BaseDataModel<ArrayList<BetResultModel>>> {
    final BetResponseHandler responseHandler;

    BetResultTypeToken(BetResponseHandler handler) {
        this.responseHandler = handler;
    }
}
