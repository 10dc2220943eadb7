/*
 * Posts activity.param to the verification-code index endpoint and returns the reply for the
 * task's result callback; activity.param must be filled before the task runs.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class RegisterRequest implements ResultSupplier {
    final RegisterActivity activity;

    RegisterRequest(RegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getValiCodeIndexUrl(), activity.param);
    }
}
