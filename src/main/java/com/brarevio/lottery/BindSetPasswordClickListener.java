/*
 * Positive button of the bind-success dialog. It opens PassWordActivity with the "igval" flag set
 * and the bound mobile number, launching through startIntentSafely. It then finishes
 * BindMobileActivity, so going back from the password screen does not return to the bind screen.
 */
package com.brarevio.lottery;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.brarevio.lottery.uitl.AppUtils;

final class BindSetPasswordClickListener implements android.content.DialogInterface.OnClickListener {

    final BindMobileResultCallback owner;

    BindSetPasswordClickListener(BindMobileResultCallback bindmobileresultcallback) {
        owner = bindmobileresultcallback;
    }
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent(owner.owner.context, PassWordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("igval", true);
        bundle.putString("mobile", owner.owner.mobile);
        intent.putExtras(bundle);
        AppUtils.startIntentSafely(owner.owner.context, intent);
        owner.owner.finish();
    }
}
