/*
 * Supplies the result of posting the find view's params to the version URL through the HTTP helper
 * obtained from the view's context.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class FindDataFetcher  implements ResultSupplier {
	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(view.context).post(ApiUrls.getVersionUrl(), view.params);
	}
	final FindView view;
	
	FindDataFetcher(FindView findview) {
		super();
		view = findview;
	}
}
