/*
 * Performs the exchange request: it posts JifenActivity.param to the points URL through the shared
 * HttpClientHelper and returns the response, which ExchangeResultHandler receives as a String.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ExchangeQueryTask implements ResultSupplier {	

	ExchangeQueryTask(JifenExchangeClickListener exchangeClickListener) {		
		parent = exchangeClickListener;
	}

	public final Object get() {
		return HttpClientHelper.getInstance(parent.activity.context).post(ApiUrls.getPointsUrl(), parent.activity.param);
	}

	final JifenExchangeClickListener parent;
}
