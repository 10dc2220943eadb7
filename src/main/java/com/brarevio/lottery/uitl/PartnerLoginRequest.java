/*
 * Supplier step of a partner login: posts the token and source map to the partner login URL
 * through the shared HttpClientHelper and returns the reply, which PartnerLoginCallback casts to
 * String.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;

import com.brarevio.lottery.callback.ResultSupplier;

import java.util.HashMap;

final class PartnerLoginRequest implements ResultSupplier {
	private final Context context;
	private final HashMap params;
	
	PartnerLoginRequest(Context context, HashMap params) {
		super();
		this.context = context;
		this.params = params;
	}
	
	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(this.context).post(ApiUrls.getGetPartnerLoginUrl(), this.params);
	}
}
