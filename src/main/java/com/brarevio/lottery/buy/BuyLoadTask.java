/*
 * Returns the raw JSON string that HttpClientHelper's post yields for the winning-statistics URL,
 * sending the parameter map captured at construction.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

/**
 * 以给定参数请求中奖统计数据
 */
final class BuyLoadTask implements ResultSupplier {
    private final HashMap params;
    final ContrastClickListener owner;
    BuyLoadTask(ContrastClickListener contrastclicklistener, HashMap map) {
        owner = contrastclicklistener;
        params = map;
    }

    @Override
    public final Object get() {
        // The helper is looked up with the context of the owning listener's activity, so owner and
        // owner.activity must be non-null when get runs.
        HttpClientHelper helper = HttpClientHelper.getInstance(owner.activity.context);
        String json = helper.post(ApiUrls.getWinningStatisticUrl(), params);
        return json;
    }
}
