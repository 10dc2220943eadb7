/*
 * Request step of the issue-list task: posts activity.requestParams to the order-issue-list
 * endpoint and returns the reply for OrderIssueDetailResultHandler. requestParams must be filled
 * before the task starts.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class OrderIssueDetailRequest implements ResultSupplier {
    final OrderIssueDetailActivity activity;

    OrderIssueDetailRequest(OrderIssueDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(activity.context).post(ApiUrls.getOrderIssueListUrl(), activity.requestParams);
    }
}
