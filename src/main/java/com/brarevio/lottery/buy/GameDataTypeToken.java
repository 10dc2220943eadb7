/*
 * Gives Gson the full generic type, BaseDataModel of CurrentGameData, so the game reply parses
 * into a typed model.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.google.gson.reflect.TypeToken;

final class GameDataTypeToken extends TypeToken<BaseDataModel<CurrentGameData>> {
    final GameDataCallback owner;

    GameDataTypeToken(GameDataCallback obj) {
        this.owner = obj;
    }
}
