/*
 * Supplies a load result by posting activity.param to the basketball odds-change URL through the
 * shared HTTP helper and returning whatever that helper gives back, so param must be set before
 * get is called.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

/**
 * 数据加载
 */
final class OddsChangeDataFetcher implements ResultSupplier {
    final OddsChangeJlActivity activity;

    OddsChangeDataFetcher(OddsChangeJlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getLanQiuOddsChangeUrl(), activity.param);
    }
}
