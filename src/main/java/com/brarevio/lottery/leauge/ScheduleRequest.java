/*
 * Posts tab.params to ApiUrls.getSclassScheduleListUrl() through the HttpClientHelper instance for
 * tab.context. The raw response is returned as the supplier's value.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ScheduleRequest implements ResultSupplier {

    ScheduleRequest(LeagueMatchTab2 tab) {
        this.tab = tab;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(tab.context).post(ApiUrls.getSclassScheduleListUrl(), tab.params);
    }

    final LeagueMatchTab2 tab;
}
