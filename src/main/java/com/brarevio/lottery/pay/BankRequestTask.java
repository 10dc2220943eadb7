/*
 * Posts the activity's shared param to the search-bank URL through the HTTP client instance for
 * this context, and returns the raw result unchanged.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class BankRequestTask implements ResultSupplier {
    final YinlianYuyinActivity activity;

    BankRequestTask(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public Object get() {
        return HttpClientHelper.getInstance(
                activity.context).post(
                ApiUrls.getGetSearchBankForYiLianUrl(),
                activity.param);
    }
}
