/*
 * Opens help in BrowserActivity when its view is clicked. The fixed help address goes through
 * AppUtils.appendUrlParams, and the result is passed as the "url" entry of a Bundle to
 * AppUtils.startActivity.
 */
package com.brarevio.lottery.buy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class HelpClickListener implements View.OnClickListener {
    final BuyJcBaseActivity activity;

    HelpClickListener(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        String url = AppUtils.appendUrlParams("https://m.lottery-site.example/help/detail.html?nid=2319");
        bundle.putString("url", url);
        AppUtils.startActivity(this.activity.context, BrowserActivity.class, bundle);
    }
}
