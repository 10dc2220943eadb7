/*
 * Opens FeedbackActivity for the shown order, passing the activity's filter value under the
 * "orderid" key.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class OpenFeedbackClickListener implements View.OnClickListener {
    final ZhuiqiDetailActivity activity;

    OpenFeedbackClickListener(ZhuiqiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("orderid", activity.filter);
        AppUtils.startActivity(activity.context, FeedbackActivity.class, bundle);
    }
}
