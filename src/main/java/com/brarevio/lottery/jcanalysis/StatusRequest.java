/*
 * Supplies a request body for JcBifenzhiboActivity: get posts the shared param map to
 * ApiUrls.getScheduleListUrl through the context's HttpClientHelper and returns its result.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class StatusRequest implements ResultSupplier {
    final JcBifenzhiboActivity activity;

    StatusRequest(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // com.brarevio.lottery.callback.ResultSupplier
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getScheduleListUrl(), this.activity.param);
    }
}
