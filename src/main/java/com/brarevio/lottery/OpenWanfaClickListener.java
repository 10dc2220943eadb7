/*
 * Opens WanfaActivity, passing the activity's lastId under the "gamecode" key.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class OpenWanfaClickListener implements View.OnClickListener {
    final ZhuiqiDetailActivity activity;

    OpenWanfaClickListener(ZhuiqiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("gamecode", activity.lastId);
        AppUtils.startActivity(activity.context, WanfaActivity.class, bundle);
    }
}
