/*
 * Produces a request result by posting the activity's shared param to the bet URL through
 * HttpClientHelper. param is read when get runs, so the bet fields must be filled before then.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class IssueDataRequestTask implements ResultSupplier {
    final BuyJcZuCaiActivity activity;

    IssueDataRequestTask(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getBetUrl(), this.activity.param);
    }
}
