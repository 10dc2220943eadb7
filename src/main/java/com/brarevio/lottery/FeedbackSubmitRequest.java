/*
 * Background supplier that posts activity.inputText as the content field to the reply URL and
 * returns the response. FeedbackSubmitCallback later shows the same field as the sent message.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class FeedbackSubmitRequest implements ResultSupplier {
    final FeedbackActivity activity;

    FeedbackSubmitRequest(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("content", this.activity.inputText);
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getReplyUrl(), params);
    }
}
