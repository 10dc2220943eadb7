/*
 * Background step of an async load on the address selection screen: one blocking POST through the
 * shared HTTP helper, which BaseActivity.doAsync runs off the UI thread.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

/**
 * Posts activity.param (bankcardid, province) to the bank city list URL. The result callback
 * receives the returned value.
 */
final class AddressLoadTask2 implements ResultSupplier {
	final AdressSelectActivity activity;

	AddressLoadTask2(AdressSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final Object get() {
		// The param map is read here on the worker thread, so it must already be filled when
		// doAsync is called.
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getBankCityListUrl(), activity.param);
	}
}
