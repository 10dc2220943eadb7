/*
 * Posts the activity's current param to the user-detail URL and returns the raw response. Because
 * param is shared, it must hold this request's values before the task runs.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class PayRequestTask2 implements ResultSupplier {
    final YinlianYuyinActivity activity;

    PayRequestTask2(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetUserDetailUrl(),
                activity.param);
    }
}
