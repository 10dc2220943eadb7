/*
 * Request body for JcAnalysisTabSel1: get posts the params map given at construction to
 * ApiUrls.getZuQiuHistoryUrl using the HttpClientHelper for the tab's context, and returns the
 * helper's result.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class TabSel1DataTask implements ResultSupplier {
    /**
     * The caller's map is held by reference, so entries changed before get runs are the ones sent.
     */
    private final HashMap params;
    final JcAnalysisTabSel1 tabSel;

    TabSel1DataTask(JcAnalysisTabSel1 tabSel, HashMap params) {
        this.tabSel = tabSel;
        this.params = params;
    }

    @Override // com.brarevio.lottery.callback.ResultSupplier
    public final Object get() {
        return HttpClientHelper.getInstance(this.tabSel.context).post(ApiUrls.getZuQiuHistoryUrl(), this.params);
    }
}
