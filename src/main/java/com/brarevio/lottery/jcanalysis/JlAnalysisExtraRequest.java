/*
 * Packages one POST of the supplied parameter map to ApiUrls.getLanQiuScheduleDetailUrl() as a
 * ResultSupplier, so nothing is sent until get is called.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class JlAnalysisExtraRequest implements ResultSupplier {
    final JlAnalysisTabSel6 tab;
    private final HashMap params;

    JlAnalysisExtraRequest(JlAnalysisTabSel6 jlAnalysisTabSel6, HashMap hashMap) {
        this.tab = jlAnalysisTabSel6;
        this.params = hashMap;
    }

    @Override
    public final Object get() {
        // The tab's context is looked up when get runs, and the helper's post result is passed
        // back unchanged.
        return HttpClientHelper.getInstance(this.tab.context).post(ApiUrls.getLanQiuScheduleDetailUrl(), this.params);
    }
}
