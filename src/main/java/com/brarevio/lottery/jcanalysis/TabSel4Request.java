/*
 * Supplies the fourth tab's request result by posting the stored parameter map to
 * ApiUrls.getSclassTeamRakingTableUrl() through the HttpClientHelper for the owner's context, and
 * returns whatever post returns.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class TabSel4Request implements ResultSupplier {
    final JcAnalysisTabSel4 owner;
    private final HashMap params;

    TabSel4Request(JcAnalysisTabSel4 sel, HashMap map) {
        owner = sel;
        params = map;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(owner.context).post(ApiUrls.getSclassTeamRakingTableUrl(), params);
    }

}
