/*
 * Supplies the third tab's request result by posting the stored parameter map to
 * ApiUrls.getLetgoalUrl() through the HttpClientHelper obtained for the owner's context, and
 * returns whatever post returns.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class TabSel3Request implements ResultSupplier {
    final JcAnalysisTabSel3 owner;
    private final HashMap params;

    TabSel3Request(JcAnalysisTabSel3 sel, HashMap map) {
        owner = sel;
        params = map;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(owner.context).post(ApiUrls.getLetgoalUrl(), params);
    }

}
