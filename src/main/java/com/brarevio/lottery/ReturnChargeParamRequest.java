/*
 * Posts owner.param to the bank modify-branch URL through the shared HTTP client and returns the
 * raw reply, so param must be filled first.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ReturnChargeParamRequest implements ResultSupplier {
    final ReturnChargeActivity owner;

    ReturnChargeParamRequest(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(owner.context).post(ApiUrls.getBankModifyBranchUrl(), owner.param);
    }
}
