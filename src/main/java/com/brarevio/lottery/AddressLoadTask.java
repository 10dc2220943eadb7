/*
 * Posts the activity's param map to the URL from ApiUrls.getGetBankProvinceListUrl() through the
 * shared HttpClientHelper and returns the raw response as the task result.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class AddressLoadTask implements ResultSupplier {

	final AdressSelectActivity activity;
	
	AddressLoadTask(AdressSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetBankProvinceListUrl(), activity.param);
	}

}
