/*
 * Supplies the pay reply by posting activity.param, reached through the submit listener, to
 * ApiUrls.getPayUrl and returning the reply string unchanged. The param must therefore be filled
 * before get runs.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class PayRequestTask
        implements ResultSupplier {
    final YinlianMobileSubmitClickListener helper;
    PayRequestTask(YinlianMobileSubmitClickListener helper) {
        this.helper = helper;
    }

    @Override
    public final Object get() {
        HttpClientHelper httpHelper = HttpClientHelper.getInstance(helper.activity.context);
        String retMsg = httpHelper.post(ApiUrls.getPayUrl(), helper.activity.param);
        return retMsg;
    }
}
