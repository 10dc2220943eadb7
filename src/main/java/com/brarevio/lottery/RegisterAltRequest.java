/*
 * Posts activity.param to the send-verification-code endpoint and returns the reply for the task's
 * result callback; param must be filled before the task runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class RegisterAltRequest implements ResultSupplier {
    final RegisterActivity activity;

    RegisterAltRequest(RegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getSendValiCodeUrl(), activity.param);
    }
}
