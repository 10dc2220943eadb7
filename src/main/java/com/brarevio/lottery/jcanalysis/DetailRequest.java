/*
 * Supplies a request body for JcBifenzhiboActivity: get posts the activity's shared param map to
 * the ApiUrls.getAddSportteryMatchAttentionUrl address through the HttpClientHelper bound to the
 * activity's context, and returns the helper's result.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class DetailRequest implements ResultSupplier {
    final JcBifenzhiboActivity activity;

    DetailRequest(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // com.brarevio.lottery.callback.ResultSupplier
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getAddSportteryMatchAttentionUrl(), this.activity.param);
    }
}
