/*
 * Performs the ranking tab's network call: posts the given parameter map to the team ranking table
 * URL through the shared HTTP helper and returns the raw response to the async runner.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class LeagueTab1RequestTask implements ResultSupplier {
    final LeagueMatchTab1 tab;
    private final HashMap params;

    LeagueTab1RequestTask(LeagueMatchTab1 tab, HashMap params) {
        this.tab = tab;
        this.params = params;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(tab.context).post(ApiUrls.getSclassTeamRakingTableUrl(),
                params);
    }
}
