package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

/**
 * Posts the activity's param to the football same-history odds URL. The param is read at call
 * time.
 */
final class SameOddsJcRequest implements ResultSupplier
{

    final SameHistroyOddsActivity activity;

    SameOddsJcRequest(SameHistroyOddsActivity sameHistroyOddsActivity)
    {
        super();
        activity = sameHistroyOddsActivity;
    }

    public final Object get()
    {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getZuQiuSameHistroyOddsUrl(), activity.param);
    }
}
