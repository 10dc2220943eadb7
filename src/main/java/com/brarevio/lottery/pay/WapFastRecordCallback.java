/*
 * Top-bar callback that builds the extras and starts the account detail screen; this activity is
 * not finished, so back returns to the form.
 */
package com.brarevio.lottery.pay;

import android.os.Bundle;

import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CloseCallback;

/**
 * "充值记录" in the top bar: opens the recharge records.
 */
final class WapFastRecordCallback implements CloseCallback {
    final AlipayWapFastActivity activity;

    WapFastRecordCallback(AlipayWapFastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        Bundle bundle = new Bundle();
        // The detail screen gets type 1 as its only extra.
        bundle.putInt("type", 1);
        AppUtils.startActivity(activity.context, AccountDeatilActivity.class, bundle);
    }
}
