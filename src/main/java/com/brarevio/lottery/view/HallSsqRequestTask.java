/*
 * Posts the parameter map given at construction to the game URL through HttpClientHelper, and
 * returns the helper's result as the supplied value. The map is held by reference, so later
 * changes to it show up in the request.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class HallSsqRequestTask implements ResultSupplier {

    HallSsqRequestTask(HallRecommendedSsqView view, HashMap params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.view.context).post(ApiUrls.getGameUrl(), this.params);
    }

    private final HashMap params;
    final HallRecommendedSsqView view;
}
