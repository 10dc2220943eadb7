/*
 * Posts the given parameters to the add-match-attention URL through the HttpClientHelper for the
 * activity's context, and returns the reply as a plain Object.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class JlSummaryRequest implements ResultSupplier {
    final JingjicaiAnalysisJLActivity activity;
    private final HashMap params;

    JlSummaryRequest(JingjicaiAnalysisJLActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final Object get() {
        // params is the map passed in, not a copy, so its contents at call time are sent.
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getAddSportteryMatchAttentionUrl(), params);
    }
}
