/*
 * Opens the account-detail screen with a "type" extra of 1 whenever a close event fires, using the
 * pay activity's context to launch it.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;

import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CloseCallback;

final class AccountDetailNavCallback implements CloseCallback {
    final YinlianYuyinActivity activity;

    AccountDetailNavCallback(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    /**
     * Each close event starts a new launch with a new bundle.
     */
    @Override
    public final void onClose() {
        Bundle bdl = new Bundle();
        bdl.putInt("type", 1);
        AppUtils.startActivity(activity.context,AccountDeatilActivity.class, bdl);
    }
}
