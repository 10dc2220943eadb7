/*
 * Posts tab.params to ApiUrls.getArcherUrl() through the HttpClientHelper instance for
 * tab.context. The response object is returned unchanged as the supplier's value.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ArcherRequest implements ResultSupplier {

    ArcherRequest(LeagueMatchTab3 tab) {
        this.tab = tab;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(tab.context).post(ApiUrls.getArcherUrl(), tab.params);
    }

    final LeagueMatchTab3 tab;
}
