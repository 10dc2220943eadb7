/*
 * Posts a payment request for YeepayCreditcardActivity to the pay URL, sending the map passed to
 * the constructor through the HttpClientHelper instance for the activity's context.
 */
package com.brarevio.lottery.pay;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class YeepayCreditcardPayRequest implements ResultSupplier {
    /**
     * Kept by reference; the map is read when get() runs.
     */
    private final HashMap params;
    YeepayCreditcardActivity activity;

    YeepayCreditcardPayRequest(YeepayCreditcardActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getPayUrl(), this.params);
    }
}
