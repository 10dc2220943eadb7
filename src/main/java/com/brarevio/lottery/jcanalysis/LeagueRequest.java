/*
 * Supplies a request body for JcBifenzhiboActivity: get posts the activity's shared param map to
 * ApiUrls.getLanQiuScheduleListUrl through the context's HttpClientHelper and returns its result.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class LeagueRequest implements ResultSupplier {
    final JcBifenzhiboActivity activity;

    LeagueRequest(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // com.brarevio.lottery.callback.ResultSupplier
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getLanQiuScheduleListUrl(), this.activity.param);
    }
}
