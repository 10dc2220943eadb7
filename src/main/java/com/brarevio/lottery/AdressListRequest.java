/*
 * Posts owner.param to the bank-branch list URL through the shared HTTP client and returns the raw
 * reply, so param must be filled before the request runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class AdressListRequest implements ResultSupplier {
    final ReturnChargeActivity owner;

    AdressListRequest(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(owner.context).post(ApiUrls.getGetBankBranchListUrl(), owner.param);
    }
}
