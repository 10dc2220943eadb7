/*
 * Builds the order-list request as a POST of the owner's params to ApiUrls.getOrderListUrl()
 * through the shared HttpClientHelper. Unlike the account request, the URL is not taken from the
 * owner.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class RecordListRequest implements ResultSupplier {
	final RecordListView owner;

	RecordListRequest(RecordListView owner) {
		this.owner = owner;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(owner.context).post(ApiUrls.getOrderListUrl(), owner.params);
	}
}
