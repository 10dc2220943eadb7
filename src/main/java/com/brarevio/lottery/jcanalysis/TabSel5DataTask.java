/*
 * Request body for JcAnalysisTabSel5: get posts the params map given at construction to
 * ApiUrls.getScheduleDetailUrl using the HttpClientHelper for the tab's context, and returns the
 * helper's result.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class TabSel5DataTask implements ResultSupplier {
    /**
     * Kept by reference, so later changes the caller makes to this map show up in the posted data.
     */
    private final HashMap params;
    final JcAnalysisTabSel5 tabSel;

    TabSel5DataTask(JcAnalysisTabSel5 tabSel, HashMap params) {
        this.tabSel = tabSel;
        this.params = params;
    }

    @Override // com.brarevio.lottery.callback.ResultSupplier
    public final Object get() {
        return HttpClientHelper.getInstance(this.tabSel.context).post(ApiUrls.getScheduleDetailUrl(), this.params);
    }
}
