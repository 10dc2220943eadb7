/*
 * Supplies the bet request: it posts activity.param to the bet URL and returns the post result
 * unchanged, so param must already be filled for the bet when get runs.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ChampionRequestTask implements ResultSupplier {
	final BuyChampionActivity activity;

	ChampionRequestTask(BuyChampionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(activity.context).post(
				ApiUrls.getBetUrl(), activity.param);
	}
}
