/*
 * Posts the member credit card request for YeepayCreditcardActivity, sending the map given to the
 * constructor through the HttpClientHelper instance for the activity's context.
 */
package com.brarevio.lottery.pay;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class YeepayCreditcardInfoRequest implements ResultSupplier {
    /**
     * Held by reference, so changes made to the map before get() runs are sent.
     */
    private final HashMap params;
    YeepayCreditcardActivity activity;

    YeepayCreditcardInfoRequest(YeepayCreditcardActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getGetMemberCreditCardUrl(), this.params);
    }
}
