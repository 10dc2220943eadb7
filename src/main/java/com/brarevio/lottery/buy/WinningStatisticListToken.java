/*
 * Gson type token for BaseDataModel<ArrayList<WinningStatisticModel>>, so fromJson builds a list
 * of statistic models with its element type kept despite erasure.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.WinningStatisticModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class WinningStatisticListToken extends
		TypeToken<BaseDataModel<ArrayList<WinningStatisticModel>>> {
	final WinningHistoryCallback holder;

	WinningStatisticListToken(WinningHistoryCallback holder) {
		this.holder = holder;
	}
}
