/*
 * Supplies the news request result: posts the owner's params to the proxy URL and returns what
 * HttpClientHelper gives back, which NewsCenterResponseHandler casts to a String.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class NewsCenterRequestTask implements ResultSupplier
{
	final RecordListViewForNewsCenter owner;

	NewsCenterRequestTask(RecordListViewForNewsCenter rfn)
	{
		owner = rfn;
	}
	
	@Override
	public final Object get()
	{
		return HttpClientHelper.getInstance(owner.context).post(ApiUrls.getProxyUrl(), owner.params);
	}
}
