/*
 * Posts activity.param to the modify-password endpoint and stores the reply in
 * activity.responseText instead of returning it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class PassWordRequest implements ResultSupplier {
    final PassWordActivity activity;

    PassWordRequest(PassWordActivity activity) {
        this.activity=activity;
    }

    @Override
    public final Object get() {
        activity.responseText = HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetModifyPasswordUrl(), activity.param);
        // PassWordResultHandler reads responseText, not its argument, so null is returned.
        return null;
    }
}
