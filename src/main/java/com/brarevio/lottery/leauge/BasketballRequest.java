/*
 * Posts tab.params to ApiUrls.getLanQiuTeamOrderListUrl() through the HttpClientHelper instance
 * for tab.context. The raw response is returned as this supplier's value.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class BasketballRequest implements ResultSupplier {

    BasketballRequest(BasketballMatchTab1 tab) {
        this.tab = tab;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(tab.context).post(ApiUrls.getLanQiuTeamOrderListUrl(), tab.params);
    }

    final BasketballMatchTab1 tab;
}
