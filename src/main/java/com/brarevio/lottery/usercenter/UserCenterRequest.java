/*
 * Posts to the grow index URL with null parameters and returns the response, which
 * UserCenterResponseHandler casts to a String and treats as a failed request when blank.
 */
package com.brarevio.lottery.usercenter;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class UserCenterRequest
    implements ResultSupplier
{
    final MyUserCenterActivity activity;

    UserCenterRequest(MyUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Object get()
    {
        String result = HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGrowIndexUrl(), null);
        return result;
    }
}
