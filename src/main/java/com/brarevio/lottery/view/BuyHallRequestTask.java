/*
 * Supplies the result of posting the given params to the URL from ApiUrls.getGetLottedRatorUrl,
 * through the HttpClientHelper instance for the view's context.
 */
package com.brarevio.lottery.view;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class BuyHallRequestTask implements ResultSupplier {

	final BuyHallView buyHallView;
	private final HashMap params;
	
	BuyHallRequestTask(BuyHallView view, HashMap z) {
	    buyHallView = view;
	    params = z;
	}
	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(buyHallView.context).post(ApiUrls.getGetLottedRatorUrl(), params);
	}

}
