/*
 * Background supplier that posts roomname "feedback" to the out-room URL and returns the response.
 * It differs from FeedbackRoomRequest only in the URL it posts to.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class FeedbackRoomHistoryRequest implements ResultSupplier {
    final FeedbackActivity activity;

    FeedbackRoomHistoryRequest(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("roomname", "feedback");
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getOutRoomUrl(), params);
    }
}
