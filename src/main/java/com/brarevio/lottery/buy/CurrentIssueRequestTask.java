/*
 * Produces a request result by posting the activity's shared param to the game URL through
 * HttpClientHelper. param is read when get runs, so it must hold the request fields by then.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class CurrentIssueRequestTask implements ResultSupplier {
    final BuyJcZuCaiActivity activity;

    CurrentIssueRequestTask(BuyJcZuCaiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getGameUrl(), this.activity.param);
    }
}
