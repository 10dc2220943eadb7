/*
 * Supplies the request result by posting activity.param to ApiUrls.getLanQiuSameHistroyOddsUrl
 * through the HttpClientHelper instance for activity.context. param is read when get runs, not
 * when the loader is built.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class OddsDataLoader implements ResultSupplier {

    final SameHistroyJlOddsActivity activity;

    OddsDataLoader(SameHistroyJlOddsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getLanQiuSameHistroyOddsUrl(), activity.param);
    }
}
