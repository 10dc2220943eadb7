/*
 * Fetches the user's bank list: get posts to the banks2 URL with null parameters and returns the
 * response object from HttpClientHelper.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class UserInfoBanksRequestTask implements ResultSupplier {
    final UserInfoActivity activity;

    UserInfoBanksRequestTask(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getBanks2Url(), null);
    }
}
