/*
 * Produces a request result by posting the parameter map given at construction to the game URL,
 * using the HttpClientHelper instance for the activity's context. It does not read the activity's
 * param field.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class ParamsRequestTask implements ResultSupplier {
    private final HashMap params;
    final BuyJcBaseActivity activity;

    ParamsRequestTask(BuyJcBaseActivity act, HashMap params) {
        this.activity = act;
        this.params = params;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getGameUrl(), this.params);
    }
}
