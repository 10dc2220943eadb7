/*
 * Posts the activity's shared param map to the validation-code index address and returns the raw
 * response; the map is read when get runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class BindMobileRequestTask
implements ResultSupplier
{
	final BindMobileActivity activity;

	BindMobileRequestTask(BindMobileActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final Object get()
	{
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getValiCodeIndexUrl(), activity.param);
	}
}
