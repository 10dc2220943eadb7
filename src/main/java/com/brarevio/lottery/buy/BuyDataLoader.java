/*
 * Fetches omission data. get() posts the params map given at construction to
 * ApiUrls.getGetOmissionUrl() through the HttpClientHelper instance for the activity's context,
 * and returns the response unchanged. The request runs on whatever thread calls get().
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

/**
 * Posts the given parameters to the omission url and supplies the response.
 */
final class BuyDataLoader implements ResultSupplier {
    final BuyBaseActivity activity;
    private final HashMap params;

    BuyDataLoader(BuyBaseActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(
                ApiUrls.getGetOmissionUrl(), params);
    }
}
