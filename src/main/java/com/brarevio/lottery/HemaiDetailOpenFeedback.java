/*
 * Click handler that opens FeedbackActivity and passes the activity's extraInfo as the orderid
 * extra. If extraInfo is null, the bundle carries a null string.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class HemaiDetailOpenFeedback implements View.OnClickListener {
    final HemaiDetailActivity activity;

    HemaiDetailOpenFeedback(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("orderid", activity.extraInfo);
        AppUtils.startActivity(activity.context, FeedbackActivity.class, bundle);
    }
}
