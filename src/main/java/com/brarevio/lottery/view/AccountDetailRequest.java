/*
 * Builds the account-record request as a POST of the owner's url and params through the shared
 * HttpClientHelper. The response callbacks in this package cast such results to String.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class AccountDetailRequest implements ResultSupplier {
	final RecordListForAccountDeatil owner;

	AccountDetailRequest(RecordListForAccountDeatil owner) {
		this.owner = owner;
	}

	@Override
	public final Object get() {
		return HttpClientHelper.getInstance(owner.context).post(owner.url, owner.params);
	}
}
