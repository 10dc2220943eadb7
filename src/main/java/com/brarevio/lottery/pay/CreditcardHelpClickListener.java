/*
 * Opens a fixed help page in BrowserActivity. The address first passes through
 * AppUtils.appendUrlParams and the result goes in the url extra. Each click builds a new Bundle,
 * so nothing from an earlier click carries over.
 */
package com.brarevio.lottery.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.uitl.AppUtils;

final class CreditcardHelpClickListener implements View.OnClickListener {
    final CreditcardYuyinActivity activity;

    CreditcardHelpClickListener(CreditcardYuyinActivity creditcardYuyinActivity) {
        this.activity = creditcardYuyinActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String appendTokenParams = AppUtils.appendUrlParams("https://m.lottery-app.example/help/detail.html?nid=7581");
        Bundle bundle = new Bundle();
        bundle.putString("url", appendTokenParams);
        AppUtils.startActivity(this.activity.context, BrowserActivity.class, bundle);
    }
}
