/*
 * Request step of the follow task. It posts its parameter map to the coop follow URL through
 * HttpClientHelper and returns the result unchanged for the follow response handler.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class HemaiDetailFollowRequest implements ResultSupplier {
    final HemaiDetailActivity activity;
    private final HashMap params;

    HemaiDetailFollowRequest(HemaiDetailActivity activity, HashMap params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getCoopFollowUrl(), params);
    }
}
