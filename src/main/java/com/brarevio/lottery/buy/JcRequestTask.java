/*
 * Produces a request result by posting the BuyJingcaiBaseActivity's param to the bet URL through
 * HttpClientHelper. param is read at call time, so it must be set before get runs.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class JcRequestTask implements ResultSupplier {
    final BuyJingcaiBaseActivity activity;

    JcRequestTask(BuyJingcaiBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getBetUrl(), this.activity.param);
    }
}
