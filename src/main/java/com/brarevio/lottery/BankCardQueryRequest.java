/*
 * Request body for EditBankCardNewActivity: posts to the banks URL from ApiUrls with no
 * parameters, through the shared HttpClientHelper, and returns the raw reply to the result
 * callback.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class BankCardQueryRequest implements ResultSupplier {

    final EditBankCardNewActivity activity;

    BankCardQueryRequest(EditBankCardNewActivity editbankcardnewactivity) {
        activity = editbankcardnewactivity;
    }
    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getBanks2Url(), null);
    }
}
