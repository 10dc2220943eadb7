/*
 * When a dialog closes, opens AccountDeatilActivity from RechargeActivity's context with the int
 * extra "type" set to 1, the same bundle that TenpayOpenAccountDetailCallback and
 * YeepayCreditcardPayResponseHandler build.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;

import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CloseCallback;

final class RechargeOpenAccountDetailCallback implements CloseCallback {
    RechargeActivity activity;

    RechargeOpenAccountDetailCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        AppUtils.startActivity(this.activity.context, AccountDeatilActivity.class, bundle);
    }
}
