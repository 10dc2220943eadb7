/*
 * Gson TypeToken subclass that captures BaseDataModel<ArrayList<LotteryOpenNowModel>>, so getType
 * returns the full generic type that a plain class literal would erase.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LotteryOpenNowModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LotteryOpenTypeToken extends
		TypeToken<BaseDataModel<ArrayList<LotteryOpenNowModel>>> {

	final BuyHallOpenJsonCallback callback;
	
	LotteryOpenTypeToken(BuyHallOpenJsonCallback c) {
	    callback = c;
	}
}
