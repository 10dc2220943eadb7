/*
 * Supplies the result of posting the MoreView's requestParams to the version-check URL through
 * HttpClientHelper, returning whatever that post call returns.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class MoreDataTask implements ResultSupplier {
	//用于获取父view中成员变量
	final MoreView outerView;
	MoreDataTask(final MoreView view) {
		outerView = view;
	}
	
	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(outerView.context).post(ApiUrls.getVersionUrl(), outerView.requestParams);
	}
}
