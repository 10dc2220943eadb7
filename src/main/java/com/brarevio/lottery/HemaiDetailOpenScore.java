/*
 * Click handler that opens JcBifenzhiboActivity. It passes isJz as true for every game category
 * that AppUtils.getGameCategory reports for lotteryCode except 4, and false for 4.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.jcanalysis.JcBifenzhiboActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class HemaiDetailOpenScore implements View.OnClickListener {
    final HemaiDetailActivity activity;

    HemaiDetailOpenScore(HemaiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isJz", AppUtils.getGameCategory(activity.lotteryCode) != 4);
        AppUtils.startActivity(activity.context, JcBifenzhiboActivity.class, bundle);
    }
}
