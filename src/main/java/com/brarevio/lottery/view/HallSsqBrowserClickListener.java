/*
 * When clicked, opens the SSQ page in BrowserActivity, passing its address with the app's URL
 * parameters appended under the bundle key "url".
 */
package com.brarevio.lottery.view;

import android.os.Bundle;
import android.view.View;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

final class HallSsqBrowserClickListener implements android.view.View.OnClickListener {

    HallSsqBrowserClickListener(HallRecommendedSsqView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        String s = AppUtils.appendUrlParams(ApiUrls.ssqPageUrl);
        Bundle bundle = new Bundle();
        bundle.putString("url", s);
        // The activity starts from the hall view's context; the clicked view argument is not used.
        AppUtils.startActivity(this.view.context, BrowserActivity.class, bundle);
    }

    final HallRecommendedSsqView view;
}
