/*
 * Click handler that opens IdentityActivity with a bundle holding type 1, a fixed "from" value,
 * and the activity's bindName and bindMobile. Those two are read at click time, so any later
 * changes to the fields are passed on.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class BankCardVerifyClickListener implements View.OnClickListener {

    final EditBankCardNewActivity activity;

    BankCardVerifyClickListener(EditBankCardNewActivity editbankcardnewactivity) {
        activity = editbankcardnewactivity;
    }
    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("from", "yinlianyuyin");
        bundle.putString("bindName", activity.bindName);
        bundle.putString("bindMobile", activity.bindMobile);
        AppUtils.startActivity(activity.context, IdentityActivity.class, bundle);
    }
}
