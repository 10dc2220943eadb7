/*
 * Posts the activity's param map to the taking-on data URL and returns the reply.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ParamRequest implements ResultSupplier {
    final JingjicaiAnalysisActivity activity;

    ParamRequest(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        // activity.param is read when get runs, not when this object is built, so the latest
        // parameters are sent.
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getSportteryTakingonDataUrl(), activity.param);
    }
}
