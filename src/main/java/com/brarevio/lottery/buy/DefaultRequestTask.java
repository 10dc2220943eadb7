/*
 * Supplies the result of posting activity.param to the bet URL. param is read only when get runs,
 * so it must be filled before the task executes.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

/**
 *提交投注
 */
final class DefaultRequestTask implements ResultSupplier {
    final BuyBaseActivity activity;

    DefaultRequestTask(BuyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getBetUrl(), this.activity.param);
    }
}
