/*
 * Posts the activity's param map, just filled by BankCardBindClick, to the bank bind URL and
 * returns the raw response for BankCardBindResult.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class BankCardBindTask implements ResultSupplier{

	final BankCardBindClick owner;
	
	BankCardBindTask(BankCardBindClick owner) {
		this.owner = owner;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(owner.activity.context).post(ApiUrls.getGetBankBindUrl(), owner.activity.param);
	}

}
