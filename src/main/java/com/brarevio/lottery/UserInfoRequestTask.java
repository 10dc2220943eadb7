/*
 * Fetches the user's details: get posts the activity's param map to the user-detail URL and
 * returns the response object. The param map must be ready first.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class UserInfoRequestTask implements ResultSupplier {
    final UserInfoActivity activity;

    UserInfoRequestTask(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGetUserDetailUrl(), activity.param);
    }
}
