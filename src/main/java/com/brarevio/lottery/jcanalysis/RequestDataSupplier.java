/*
 * Supplies request data by posting the activity's param to the odds-change URL from ApiUrls,
 * through the HttpClientHelper instance for the activity's context, and returns the response
 * object as it is.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class RequestDataSupplier implements ResultSupplier { // 数据请求

    final OddsChangeActivity activity;

    RequestDataSupplier(OddsChangeActivity activitymain) {
        activity = activitymain;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(
                ApiUrls.getZuQiuOddsChangeUrl(), activity.param);
    }
}
