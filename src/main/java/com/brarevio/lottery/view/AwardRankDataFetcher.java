/*
 * Supplies the award-rank result by posting the given parameter map to the rater URL through the
 * HTTP helper obtained from the view's context.
 */
package com.brarevio.lottery.view;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class AwardRankDataFetcher implements ResultSupplier {
	@Override
	public final Object get() {
		// Returns whatever post returns, unchanged and unchecked.
		return HttpClientHelper.getInstance(view.context).post(ApiUrls.getGetLottedRatorUrl(), params);
	}

	private final HashMap params;
	final AwardRankView view;
	
	AwardRankDataFetcher(AwardRankView awardrankview, HashMap hashmap) {
		super();
		view = awardrankview;
		params = hashmap;
	}
}
