/*
 * When the CloseCallback fires, opens the follow record page in BrowserActivity from the list
 * view's context. The page address, with the app's URL parameters appended, goes under the bundle
 * key "url".
 */
package com.brarevio.lottery.view;

import android.os.Bundle;

import com.brarevio.lottery.BrowserActivity;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.AppUtils;

final class HemaiListHelpListener implements CloseCallback {

    HemaiListHelpListener(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final void onClose() {
        Bundle bundle = new Bundle();
        bundle.putString("url", AppUtils.appendUrlParams(ApiUrls.followRecordPageUrl));
        AppUtils.startActivity(this.view.context, BrowserActivity.class, bundle);
    }

    final HemaiListNewView view;
}
