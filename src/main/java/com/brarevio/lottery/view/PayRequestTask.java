/*
 * Request step of the pay flow: it posts the shared requestParams to the pay URL through
 * HttpClientHelper and returns the reply, which PayResponseHandler casts to String.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class PayRequestTask implements ResultSupplier {
    final PayClickListener parent;

    PayRequestTask(PayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(OrderPayDialog.appContext).post(ApiUrls.getPayUrl(), OrderPayDialog.requestParams);
    }
}
