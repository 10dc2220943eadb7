/*
 * Gson type token for BaseDataModel<CurrentGameData> that CurrentGameCallback uses to parse the
 * response; nothing here reads the outer field.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.google.gson.reflect.TypeToken;

final class CurrentGameTypeToken2 extends TypeToken<BaseDataModel<CurrentGameData>> {
    final CurrentGameCallback outer;

    CurrentGameTypeToken2(CurrentGameCallback callback) {
        super();
        this.outer = callback;
    }
}
