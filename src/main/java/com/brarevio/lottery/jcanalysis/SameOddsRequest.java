package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

/**
 * Posts the activity's param to the same-odds URL. The param is read when get() runs, not when
 * this object is built.
 */
final class SameOddsRequest implements ResultSupplier
{
    final SameHistroyOddsActivity activity;

    SameOddsRequest(SameHistroyOddsActivity sameHistroyOddsActivity)
    {
        super();
        activity = sameHistroyOddsActivity;
    }

    public final Object get()
    {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getSportterySameOddsUrl(), activity.param);
    }
}
