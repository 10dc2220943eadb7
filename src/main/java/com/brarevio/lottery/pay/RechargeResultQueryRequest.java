/*
 * Posts RechargeResultActivity's param map to the recharge URL through the HttpClientHelper
 * instance for the activity's context.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class RechargeResultQueryRequest implements ResultSupplier {
    RechargeResultActivity activity;

    RechargeResultQueryRequest(RechargeResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object get() {
        // The activity's param field is read when get() runs, not when this object is made.
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getRechargeUrl(), this.activity.param);
    }
}
