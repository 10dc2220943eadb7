/*
 * Background step of the user detail load: posts an empty parameter map to the user detail URL and
 * returns the reply for UserInfoResponseHandler.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

/**
 * 请求用户详细信息
 */
final class UserInfoRequest implements ResultSupplier {
    final UserCenterNewView view;

    UserInfoRequest(UserCenterNewView view) {
        this.view = view;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.view.context).post(ApiUrls.getGetUserDetailUrl(), new HashMap());
    }
}
