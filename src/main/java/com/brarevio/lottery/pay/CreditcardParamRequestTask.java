/*
 * Background step that posts a parameter map to the pay URL and returns the reply. It posts the
 * map given at construction, not activity.param, so the caller chooses the request body when
 * building the task.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class CreditcardParamRequestTask implements ResultSupplier {
    final CreditcardYuyinActivity activity;
    private final HashMap params;

    CreditcardParamRequestTask(CreditcardYuyinActivity creditcardYuyinActivity, HashMap hashMap) {
        this.activity = creditcardYuyinActivity;
        this.params = hashMap;
    }

    @Override // com.brarevio.lottery.callback.ResultSupplier
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getPayUrl(), this.params);
    }
}
