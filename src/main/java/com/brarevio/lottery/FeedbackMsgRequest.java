/*
 * Background supplier that posts activity.param to the push-list URL and returns the response. It
 * reads param when get runs, so param must be filled before the task starts.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class FeedbackMsgRequest implements ResultSupplier {
    final FeedbackActivity activity;

    FeedbackMsgRequest(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(
                ApiUrls.getPushListUrl(), activity.param);
    }
}
