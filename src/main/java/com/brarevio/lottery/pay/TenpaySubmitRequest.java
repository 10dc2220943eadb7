/*
 * Posts TenpayWapActivity's param map, filled by TenpaySubmitClickListener, to the pay URL with
 * the HttpClientHelper instance for the activity's context.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class TenpaySubmitRequest implements ResultSupplier {
    TenpaySubmitClickListener listener;

    TenpaySubmitRequest(TenpaySubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object get() {
        return HttpClientHelper.getInstance(this.listener.activity.context).post(ApiUrls.getPayUrl(), this.listener.activity.param);
    }
}
