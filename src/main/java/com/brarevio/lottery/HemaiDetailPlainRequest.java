/*
 * Request step that posts its parameter map to the order unpay-bet URL through HttpClientHelper.
 * It returns the result untouched for the paired result callback.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class HemaiDetailPlainRequest implements ResultSupplier {
    final HemaiDetailActivity activity;
    private final HashMap params;

    HemaiDetailPlainRequest(HemaiDetailActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getOrderUnpayBetUrl(), params);
    }
}
