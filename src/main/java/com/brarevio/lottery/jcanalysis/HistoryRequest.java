/*
 * Posts the given parameter map to the member-attention URL through the HttpClientHelper for the
 * activity's context, and returns whatever that post returns.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class HistoryRequest implements ResultSupplier {
    final JingjicaiAnalysisActivity activity;
    private final HashMap params;

    HistoryRequest(JingjicaiAnalysisActivity activity, HashMap map) {
        this.activity = activity;
        this.params = map;
    }

    @Override
    public final Object get() {
        // The map is held by reference, so changes made to it before get runs are sent.
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getMemberAttentionUrl(), params);
    }
}
