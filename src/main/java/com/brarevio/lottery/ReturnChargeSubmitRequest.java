/*
 * Posts owner.param to the bank set-default URL through the shared HTTP client and returns the raw
 * reply, so param must be filled first.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ReturnChargeSubmitRequest implements ResultSupplier {
    final ReturnChargeActivity owner;

    ReturnChargeSubmitRequest(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(owner.context).post(ApiUrls.getBankToDefaultUrl(), owner.param);
    }
}
