/*
 * Posts to the banks2 URL with no parameters through the shared HTTP client and returns the raw
 * reply.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ReturnChargeBankListRequest implements ResultSupplier {
    final ReturnChargeActivity owner;

    ReturnChargeBankListRequest(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(owner.context).post(ApiUrls.getBanks2Url(), null);
    }
}
