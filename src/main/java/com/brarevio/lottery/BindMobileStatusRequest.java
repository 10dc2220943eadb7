/*
 * Request body that posts activity.param to the registration-needs-SMS URL through the shared
 * HttpClientHelper and returns the raw string reply to the result callback.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class BindMobileStatusRequest implements ResultSupplier{

    final BindMobileActivity activity;

    BindMobileStatusRequest(BindMobileActivity bindmobileactivity) {
        activity = bindmobileactivity;
    }
    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetRegistNeedSmsUrl(), activity.param);
    }
}
