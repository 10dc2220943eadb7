/*
 * Posts the activity's shared param map to the send-validation-code address and returns the raw
 * response; the map is read when get runs, so fill it first.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class BindMobileAltRequestTask
implements ResultSupplier
{
	final BindMobileActivity activity;

	BindMobileAltRequestTask(BindMobileActivity activity)
	{
		this.activity=activity;
	}

	@Override
	public final Object get()
	{
		return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getSendValiCodeUrl(), activity.param);
	}

}
