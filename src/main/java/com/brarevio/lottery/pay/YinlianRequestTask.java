/*
 * Posts the parameter map given at construction to the pay URL and returns the response. Unlike
 * AlipayRequestTask, it sends its own map rather than a map held by the activity.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class YinlianRequestTask implements ResultSupplier {

    private final HashMap params;
    final YinlianYuyinActivity activity;

    YinlianRequestTask(YinlianYuyinActivity yinlianyuyinactivity,
                       HashMap hashmap) {
        super();
        activity = yinlianyuyinactivity;
        params = hashmap;
    }

    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(
                ApiUrls.getPayUrl(), params);
    }
}
