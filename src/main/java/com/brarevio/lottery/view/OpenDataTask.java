/*
 * Supplies the result of posting the given parameter map to the proxy URL through
 * HttpClientHelper, using the context of its LotteryOpenView.
 */
package com.brarevio.lottery.view;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class OpenDataTask implements ResultSupplier {
	//用于获取父view中成员变量
	final LotteryOpenView outerView;
	private final HashMap params;
	
	OpenDataTask(final LotteryOpenView view, final HashMap params) {
		this.outerView = view;
		this.params = params;
	}
	
	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(outerView.context).post(ApiUrls.getProxyUrl(), params);
	}
}
