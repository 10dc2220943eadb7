/*
 * On reset, hides the activity's tool panel through hideToolPanel when it is visible, then shows
 * the play code bar whether or not the panel was open.
 */
package com.brarevio.lottery.buy;

import android.view.View;

import com.brarevio.lottery.view.ResetCallback;

final class PanelRefreshCallback implements ResetCallback {
    final BuyJcBaseActivity activity;

    PanelRefreshCallback(BuyJcBaseActivity act) {
        this.activity = act;
    }

    @Override
    public final void onReset() {
        if (this.activity.toolPanel.getVisibility() == View.VISIBLE) {
            this.activity.hideToolPanel();
        }

        this.activity.playCodeBar.setVisibility(View.VISIBLE);
    }
}
