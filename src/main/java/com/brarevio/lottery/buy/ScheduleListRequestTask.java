/*
 * Produces the schedule list result by posting the activity's param map to the schedule list URL.
 * The map is read when get runs, not when the task is built.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ScheduleListRequestTask implements ResultSupplier {
    final BuyJcBaseActivity activity;

    ScheduleListRequestTask(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getScheduleListUrl(), this.activity.param);
    }
}
