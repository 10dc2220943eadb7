/*
 * On click, opens BrowserActivity on a fixed help page. The page address first goes through
 * AppUtils.appendUrlParams and is passed in the bundle under the url key.
 */
package com.brarevio.lottery;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.uitl.AppUtils;

final class HelpLinkClickListener implements View.OnClickListener {
    final ReturnChargeActivity activity;

    HelpLinkClickListener(ReturnChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", AppUtils.appendUrlParams("https://m.lottery.example/help/detail.html?nid=2316"));
        AppUtils.startActivity(activity.context, BrowserActivity.class, bundle);
    }
}
