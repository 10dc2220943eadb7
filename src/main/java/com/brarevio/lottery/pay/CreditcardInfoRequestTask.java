/*
 * Background step of a request. It posts the activity's param to the credit-card delete URL from
 * ApiUrls and returns whatever HttpClientHelper.post yields. param is read when get runs, so it
 * must be filled first.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class CreditcardInfoRequestTask implements ResultSupplier {
    final CreditcardYuyinActivity activity;

    CreditcardInfoRequestTask(CreditcardYuyinActivity creditcardYuyinActivity) {
        this.activity = creditcardYuyinActivity;
    }

    @Override // com.brarevio.lottery.callback.ResultSupplier
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getCreditCardDeleteUrl(), this.activity.param);
    }
}
