/*
 * Posts the param map of the helper's activity to the pay URL through the HttpClientHelper
 * instance for that activity's context, reaching the activity via AlipayWapPayHelper.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class TenpayWapRequest implements ResultSupplier {
    AlipayWapPayHelper helper;

    TenpayWapRequest(AlipayWapPayHelper helper) {
        this.helper = helper;
    }

    @Override
    public Object get() {
        return HttpClientHelper.getInstance(this.helper.activity.context).post(ApiUrls.getPayUrl(), this.helper.activity.param);
    }
}
