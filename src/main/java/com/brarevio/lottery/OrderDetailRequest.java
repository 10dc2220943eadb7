/*
 * Builds the order detail request: get posts the stored parameter map to
 * ApiUrls.getOrderUnpayBetUrl through the shared HttpClientHelper for the activity's context, and
 * returns the post's result unchanged.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class OrderDetailRequest implements ResultSupplier {

    final OrderDetailActivity activity;
    private final HashMap params;

    OrderDetailRequest(final OrderDetailActivity activity,HashMap map)
    {
        this.activity = activity;
        this.params = map;
    }

    @Override
    public final Object get() {
            return HttpClientHelper.getInstance(activity.context).post(
                    ApiUrls.getOrderUnpayBetUrl(), params);
    }
}
