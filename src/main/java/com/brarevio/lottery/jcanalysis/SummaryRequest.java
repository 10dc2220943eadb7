/*
 * Posts the given map to the add-match-attention URL through the HttpClientHelper for the
 * activity's context, and returns the post's result.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class SummaryRequest implements ResultSupplier {
    final JingjicaiAnalysisActivity activity;
    private final HashMap params;

    SummaryRequest(JingjicaiAnalysisActivity activity, HashMap map) {
        this.activity = activity;
        this.params = map;
    }

    @Override
    public final Object get() {
        // The stored map is sent as it is when get runs, so edits made to it after construction
        // are included.
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getAddSportteryMatchAttentionUrl(), params);
    }
}
