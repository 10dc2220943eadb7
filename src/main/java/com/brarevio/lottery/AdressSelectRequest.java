/*
 * Posts owner.param of AdressSelectActivity to the bank-branch list URL through the shared HTTP
 * client and returns the raw reply unchanged.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class AdressSelectRequest implements ResultSupplier {
    final AdressSelectActivity owner;

    AdressSelectRequest(AdressSelectActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(owner.context).post(ApiUrls.getGetBankBranchListUrl(), owner.param);
    }
}
