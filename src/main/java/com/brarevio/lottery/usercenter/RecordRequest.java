/*
 * Posts the activity's shared param map to the grow record URL and returns the response; DataInit
 * puts the "pn" entry into that map before each request.
 */
package com.brarevio.lottery.usercenter;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class RecordRequest
    implements ResultSupplier
{
    final UserGrowthRecordActivity activity;

    RecordRequest(UserGrowthRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final Object get()
    {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getGrowRecordUrl(), activity.param);
    }
}
