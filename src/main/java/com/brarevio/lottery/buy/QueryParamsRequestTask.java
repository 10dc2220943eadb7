/*
 * Produces the bet result by posting the activity's param map to the bet URL. param is read when
 * get runs, so it must already be filled by then.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class QueryParamsRequestTask implements ResultSupplier {
    final BuyJcBaseActivity activity;

    QueryParamsRequestTask(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getBetUrl(), this.activity.param);
    }
}
