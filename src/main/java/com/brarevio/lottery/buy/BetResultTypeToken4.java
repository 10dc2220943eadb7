/*
 * Gson reads the nested generic type from this subclass's superclass signature and parses a
 * response into BaseDataModel holding an ArrayList of BetResultModel.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BetResultModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 投注结果列表的解析类型
 */
final class BetResultTypeToken4 extends TypeToken<BaseDataModel<ArrayList<BetResultModel>>> {
    /**
     * Set once by the constructor from the handler passed in.
     */
    final JcBetResultHandler owner;

    BetResultTypeToken4(JcBetResultHandler handler) {
        owner = handler;
    }
}
