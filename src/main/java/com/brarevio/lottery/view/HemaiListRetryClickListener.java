/*
 * Hides the network error view, then calls switchTab for the current tab with true, whereas tab
 * clicks pass false.
 */
package com.brarevio.lottery.view;

import android.view.View;

final class HemaiListRetryClickListener implements android.view.View.OnClickListener {

    HemaiListRetryClickListener(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.networkWrongView.setVisibility(View.GONE);
        this.view.switchTab(this.view.currentTab, true);
    }

    final HemaiListNewView view;
}
