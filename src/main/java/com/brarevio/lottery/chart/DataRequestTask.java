/*
 * Supplies the chart data by posting the params map given to the constructor to
 * ApiUrls.getProxyUrl() through the shared HTTP client, and returns that call's result as is.
 */
package com.brarevio.lottery.chart;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class DataRequestTask implements ResultSupplier {
    final TrendChartsActivity activity;
    private final HashMap params;

    DataRequestTask(TrendChartsActivity activity, HashMap map) {
        this.activity = activity;
        this.params = map;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getProxyUrl(), params);
    }
}
