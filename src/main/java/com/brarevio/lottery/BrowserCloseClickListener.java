/*
 * Close button handler that ends BrowserActivity through finishThis at once, skipping any WebView
 * history that the back action would step through.
 */
package com.brarevio.lottery;

import android.view.View;

final class BrowserCloseClickListener implements View.OnClickListener {

    final BrowserActivity activity;

    BrowserCloseClickListener(BrowserActivity browseractivity) {
        activity = browseractivity;
    }
    @Override
    public final void onClick(View view) {
        activity.finishThis();
    }
}
