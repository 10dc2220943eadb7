/*
 * Supplies the request that loads the current champion game: it posts activity.param to the game
 * URL and returns the post result unchanged, so param must be filled before get runs.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ChampionCurrentDataTask implements ResultSupplier {
	final BuyChampionActivity activity;

	ChampionCurrentDataTask(BuyChampionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(activity.context).post(
				ApiUrls.getGameUrl(), activity.param);
	}
}
