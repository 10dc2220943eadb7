/*
 * Gson type token that carries the full generic type BaseDataModel<CurrentGameData>, so fromJson
 * can build the nested model despite type erasure.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.google.gson.reflect.TypeToken;

final class CurrentGameDataToken extends TypeToken<BaseDataModel<CurrentGameData>> {
	final BuyBaseCurrentGameCallback callback;

	CurrentGameDataToken(BuyBaseCurrentGameCallback callback) {
		this.callback = callback;
	}
}
