/*
 * Posts to the withdrawable-amount URL with no parameters and returns the raw reply, which is the
 * format DrawableAccountHandler parses.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ReturnChargeUserInfoRequest implements ResultSupplier {
    final ReturnChargeActivity owner;

    ReturnChargeUserInfoRequest(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(owner.context).post(ApiUrls.getDrawableAccountUrl(), null);
    }
}
