/*
 * Produces a request result by posting the activity's shared param to the schedule-list URL
 * through HttpClientHelper. param is read when get runs, so it must be filled before then.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ConfigDataRequestTask implements ResultSupplier {
    final BuyJcZuCaiActivity activity;

    ConfigDataRequestTask(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getScheduleListUrl(), this.activity.param);
    }
}
