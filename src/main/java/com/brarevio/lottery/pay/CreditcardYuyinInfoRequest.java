/*
 * Posts the member credit card request for CreditcardYuyinActivity, through the HttpClientHelper
 * instance for the activity's context.
 */
package com.brarevio.lottery.pay;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class CreditcardYuyinInfoRequest implements ResultSupplier {
    /**
     * Kept by reference, so entries added to the map before get() runs are sent too.
     */
    private final HashMap params;
    CreditcardYuyinActivity activity;

    CreditcardYuyinInfoRequest(CreditcardYuyinActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getGetMemberCreditCardUrl(), this.params);
    }
}
