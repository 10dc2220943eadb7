/*
 * Click listener on the card payment screen. It launches BrowserActivity from the activity's
 * context with a Bundle that holds a fixed title and a help page URL, and it reads no other state
 * from the activity.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class CertifiedFastHelpListener implements
        android.view.View.OnClickListener {

    final YinlianYuyinActivity activity;

    CertifiedFastHelpListener(YinlianYuyinActivity yinlianyuyinactivity) {
        super();
        activity = yinlianyuyinactivity;
    }

    /**
     * Opens the 认证快付 help page in BrowserActivity. The URL goes through appendUrlParams before
     * it is handed over.
     */
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "认证快付");
        bundle.putString("url",
                AppUtils.appendUrlParams("https://m.lottery-site.example/help/detail.html?nid=10419"));
        AppUtils.startActivity(activity.context, BrowserActivity.class, bundle);
    }
}
