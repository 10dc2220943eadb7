/*
 * Back action for BrowserActivity: steps back through the WebView history while any remains, and
 * only calls finishThis once there is no earlier page.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.view.DataLoadedCallback;

final class BrowserBackListener implements DataLoadedCallback {

    final BrowserActivity activity;

    BrowserBackListener(BrowserActivity browseractivity) {
        activity = browseractivity;
    }
    @Override
    public final void onDataLoaded() {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
            return;
        } else {
            activity.finishThis();
            return;
        }
    }
}
