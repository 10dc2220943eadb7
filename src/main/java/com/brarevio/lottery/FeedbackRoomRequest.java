/*
 * Background supplier that posts a single roomname parameter, "feedback", to the in-room URL
 * through the shared HttpClientHelper instance and returns the reply.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class FeedbackRoomRequest implements ResultSupplier {
    final FeedbackActivity activity;

    FeedbackRoomRequest(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("roomname", "feedback");
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getInRoomUrl(), params);
    }
}
