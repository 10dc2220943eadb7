/*
 * Posts YinlianYuyinActivity's param to ApiUrls.getPayUrl through HttpClientHelper and returns the
 * raw reply string. The param must be filled before get is called.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class YuyinRequestTask implements ResultSupplier {
    final YinlianYuyinActivity activity;
    YuyinRequestTask(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        HttpClientHelper httpHelper = HttpClientHelper.getInstance(activity.context);
        String retMsg = httpHelper.post(ApiUrls.getPayUrl(),
                activity.param);
        return retMsg;
    }
}
