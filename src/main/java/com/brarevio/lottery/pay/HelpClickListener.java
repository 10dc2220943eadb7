/*
 * Opens a fixed help page in BrowserActivity on click, launched through AppUtils.startActivity
 * with the activity's context. The clicked view itself is never read.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class HelpClickListener implements View.OnClickListener {
    final YinlianYuyinActivity activity;

    HelpClickListener(YinlianYuyinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The page URL goes through appendUrlParams before it is passed as the url extra.
        String url = AppUtils
                .appendUrlParams("https://m.lottery-site.example/help/detail.html?nid=7581");
        Bundle b = new Bundle();
        b.putString("url", url);
        AppUtils.startActivity(activity.context, BrowserActivity.class, b);
    }
}
