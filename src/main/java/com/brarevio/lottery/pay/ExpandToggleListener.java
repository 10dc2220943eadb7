/*
 * Click listener that shows tvPhoneHint when it is VISIBLE-less, meaning hidden or INVISIBLE, and
 * hides it with GONE otherwise, so the hidden hint takes no layout space.
 */
package com.brarevio.lottery.pay;

import android.view.View;

final class ExpandToggleListener implements android.view.View.OnClickListener {

    final YinlianYuyinActivity activity;

    ExpandToggleListener(YinlianYuyinActivity yinlianyuyinactivity) {
        super();
        activity = yinlianyuyinactivity;
    }

    public final void onClick(View view) {
        if (activity.tvPhoneHint.getVisibility() == View.VISIBLE)
            activity.tvPhoneHint.setVisibility(View.GONE);
        else
            activity.tvPhoneHint.setVisibility(View.VISIBLE);
    }
}
