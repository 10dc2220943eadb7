/*
 * Implements CloseCallback so that closing the view it is registered with opens
 * AccountDeatilActivity from the owning ChongzhikaActivity's context. It keeps no state besides
 * that activity.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;

import com.brarevio.lottery.AccountDeatilActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.CloseCallback;

final class ChongzhikaAccountDetailOpener implements CloseCallback {
    final ChongzhikaActivity activity;

    ChongzhikaAccountDetailOpener(ChongzhikaActivity chongzhikaActivity) {
        this.activity = chongzhikaActivity;
    }

    @Override // com.brarevio.lottery.view.CloseCallback
    public final void onClose() {
        Bundle bundle = new Bundle();
        // Type 1 is the same extra that ChongzhikaResponseCallback sends after a successful
        // submission, so both paths open AccountDeatilActivity the same way.
        bundle.putInt("type", 1);
        AppUtils.startActivity(this.activity.context, AccountDeatilActivity.class, bundle);
    }
}
