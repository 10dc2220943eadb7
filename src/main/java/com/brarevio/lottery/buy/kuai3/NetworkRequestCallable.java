/*
 * Deferred request for NewBuyKuai3Activity. get() posts the stored parameter map to the proxy URL
 * through the HTTP helper obtained with the activity's context, and returns that helper's result
 * unchanged.
 */
package com.brarevio.lottery.buy.kuai3;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class NetworkRequestCallable implements ResultSupplier {
    final NewBuyKuai3Activity owner;
    private final HashMap params;

    NetworkRequestCallable(final NewBuyKuai3Activity newBuyKuai3Activity, final HashMap map) {
        this.owner = newBuyKuai3Activity;
        this.params = map;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.owner.context).post(
                ApiUrls.getProxyUrl(), this.params);
    }
}
