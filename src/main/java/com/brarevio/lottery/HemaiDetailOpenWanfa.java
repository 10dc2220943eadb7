/*
 * Click handler that opens WanfaActivity for the current lottery, passing the activity's
 * lotteryCode as the gamecode extra.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class HemaiDetailOpenWanfa implements View.OnClickListener {
    final HemaiDetailActivity activity;

    HemaiDetailOpenWanfa(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("gamecode", activity.lotteryCode);
        AppUtils.startActivity(activity.context, WanfaActivity.class, bundle);
    }
}
