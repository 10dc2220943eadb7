/*
 * Sends the request for ReturnChargeActivity: get posts the activity's param map to the
 * pass-assert URL and returns the response. The param map must be filled before get runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ReturnChargeRequestTask implements ResultSupplier {
    final ReturnChargeActivity activity;

    ReturnChargeRequestTask(ReturnChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetPassAssertUrl(), activity.param);
    }
}
