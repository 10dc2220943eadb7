/*
 * Posts the activity's param to one of two endpoints and returns the helper's response. It uses
 * the unpaid-order URL when isUnpay is set and the coop URL otherwise.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class HemaiDetailPagingSupplier implements ResultSupplier{

	final HemaiDetailActivity activity;
	
	HemaiDetailPagingSupplier(HemaiDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final Object get() {
		return  activity.isUnpay ? 
				HttpClientHelper.getInstance(activity.context).post(
						ApiUrls.getOrderUnpayUrl(),
						activity.param) : 
				HttpClientHelper.getInstance(activity.context).post(
						ApiUrls.getCoop2Url(),
						activity.param);
	}

}
