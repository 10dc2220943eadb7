/*
 * Performs a synchronous POST with no parameters to the ApiUrls exit URL through the shared
 * HttpClientHelper, and returns the response body as this ResultSupplier's result.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;

import com.brarevio.lottery.callback.ResultSupplier;

final class ConfigValueProvider implements ResultSupplier {
    private final Context context;

    ConfigValueProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        HttpClientHelper httpClientHelper = HttpClientHelper.getInstance(context);
        String url = ApiUrls.getExitUrl();
        String resultJsonStr = httpClientHelper.post(url, null);
        return resultJsonStr;
    }
}
