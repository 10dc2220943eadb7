/*
 * Supplies a request body for JcBifenzhiboActivity: get posts the activity's shared param map to
 * ApiUrls.getSportteryMatchPointUrl through the context's HttpClientHelper and returns the
 * helper's result.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ScheduleRequest implements ResultSupplier {
    final JcBifenzhiboActivity activity;

    ScheduleRequest(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // com.brarevio.lottery.callback.ResultSupplier
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getSportteryMatchPointUrl(), this.activity.param);
    }
}
