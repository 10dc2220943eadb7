/*
 * On finish, starts WanfaActivity from the BuyChampionActivity context. It passes a bundle whose
 * gamecode entry holds that activity's playType, so the opened screen gets the current play type.
 */
package com.brarevio.lottery.buy;

import android.content.Context;
import android.os.Bundle;

import com.brarevio.lottery.WanfaActivity;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.FinishCallback;

final class WanfaClickListener implements FinishCallback {
    final BuyChampionActivity activity;

    WanfaClickListener(BuyChampionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        Bundle bundle = new Bundle();
        bundle.putString("gamecode", this.activity.playType);
        AppUtils.startActivity(this.activity.context, WanfaActivity.class, bundle);
    }
}
