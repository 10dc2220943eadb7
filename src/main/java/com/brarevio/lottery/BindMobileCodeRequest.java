/*
 * Request body that posts activity.param to the get-bind URL through the shared HttpClientHelper
 * and returns the raw reply; param must be filled before this runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class BindMobileCodeRequest implements ResultSupplier {

    final BindMobileActivity activity;

    BindMobileCodeRequest(BindMobileActivity bindmobileactivity) {
        activity = bindmobileactivity;
    }
    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetBindUrl(), activity.param);
    }
}
