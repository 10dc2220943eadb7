/*
 * Posts activity.params to ApiUrls.getLanQiuPlayerRakingUrl() through the HttpClientHelper
 * instance for activity.context. The raw response is returned unchanged as the supplier's value.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class PlayerRequest implements ResultSupplier {

    PlayerRequest(BasketballMatchPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getLanQiuPlayerRakingUrl(), activity.params);
    }

    final BasketballMatchPlayerActivity activity;
}
