package com.brarevio.lottery.buy;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

/**
 * Supplies the result of posting the given params map to the omission data URL; the map is held by
 * reference and read only when get runs.
 */
final class ParamRequestTask implements ResultSupplier {
    private final HashMap params;
    final BuyBaseActivity activity;

    ParamRequestTask(BuyBaseActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.activity.context).post(ApiUrls.getOmissionDataUrl(), this.params);
    }
}
