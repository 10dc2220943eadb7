/*
 * Packages one POST of the supplied parameter map to ApiUrls.getZuQiuConfirntationUrl() as a
 * ResultSupplier, so the request is sent only when get is called.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class JcAnalysisRequest implements ResultSupplier {
    final JcAnalysisTabSel1 tab;
    private final HashMap params;

    JcAnalysisRequest(JcAnalysisTabSel1 jcAnalysisTabSel1, HashMap hashMap) {
        this.tab = jcAnalysisTabSel1;
        this.params = hashMap;
    }

    @Override
    public final Object get() {
        // The tab's context is read here, at call time, and the helper's post result is returned
        // as is.
        return HttpClientHelper.getInstance(this.tab.context).post(ApiUrls.getZuQiuConfirntationUrl(), this.params);
    }
}
