/*
 * Fetches data on demand: get() posts the params map, as given, to
 * ApiUrls.getGetSportteryDetailUrl() through the HttpClientHelper bound to the owner tab's
 * context, and returns that response as the result.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

/**
 * 向接口提交请求参数并返回响应
 *
 */
final class RankingDataLoader implements ResultSupplier
{
    @Override
    public final Object get()
    {
        return HttpClientHelper.getInstance(owner.context).post(ApiUrls.getGetSportteryDetailUrl(),
                params);
    }

    RankingDataLoader(JcAnalysisTabSel1 tab, HashMap hashmap)
    {
        owner = tab;
        params = hashmap;
    }

    private final HashMap params;
    final JcAnalysisTabSel1 owner;

}
