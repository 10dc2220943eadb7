/*
 * Captures the generic type BaseDataModel<CurrentGameData>, so Gson can rebuild the nested model
 * when the hall callback parses a response.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.google.gson.reflect.TypeToken;

final class HallSsqCurrentGameType extends TypeToken<BaseDataModel<CurrentGameData>> {

    HallSsqCurrentGameType(HallSsqCurrentGameCallback callback) {
        this.callback = callback;
    }

    final HallSsqCurrentGameCallback callback;
}
