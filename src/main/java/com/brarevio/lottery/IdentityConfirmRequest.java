/*
 * Background step of identity confirmation. It posts the activity's param map, holding the name
 * and card set by IdentityConfirmListener, to the identity confirm URL and returns the response.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class IdentityConfirmRequest implements
		ResultSupplier {
	final IdentityConfirmListener parent;

	IdentityConfirmRequest(
			IdentityConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(this.parent.activity.context).post(
				ApiUrls.getGetIdentityConfirmUrl(),
				this.parent.activity.param);
	}
}
