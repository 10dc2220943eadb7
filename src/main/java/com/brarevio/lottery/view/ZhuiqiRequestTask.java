/*
 * Posts the owner's request params to the issue-amount list URL through HttpClientHelper and
 * returns the raw result, which ZhuiqiResponseHandler reads as a String.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ZhuiqiRequestTask implements ResultSupplier
{
	final RecordListViewForZhuiqi owner;

	ZhuiqiRequestTask(RecordListViewForZhuiqi rfn)
	{
		owner = rfn;
	}
	
	@Override
	public final Object get()
	{
		return HttpClientHelper.getInstance(owner.context).post(ApiUrls.getIssueAmountListUrl(), owner.params);
	}
}
