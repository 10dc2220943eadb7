/*
 * Posts the activity's genDanParam to the follow-list URL through the shared HTTP helper and
 * returns the helper's response unchanged.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class HemaiDetailDataSupplier implements  ResultSupplier{

	final HemaiDetailActivity activity;
	
	HemaiDetailDataSupplier(HemaiDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public final Object get() {
		return	HttpClientHelper.getInstance(activity.context).post(
				ApiUrls.getCoopFollowListUrl(),
				activity.genDanParam);
	}
}
