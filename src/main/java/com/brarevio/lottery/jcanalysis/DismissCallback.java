/*
 * Click handler for JcBifenzhiboActivity that reads and changes only the activity's bottomLayout
 * and filter panel, keeping no state beyond the activity reference.
 */
package com.brarevio.lottery.jcanalysis;

import android.view.View;
import com.brarevio.lottery.view.ClickCallback;

/**
 * Hides the bottom bar if visible, then toggles the filter
 * panel.
 */
final class DismissCallback implements ClickCallback {
    final JcBifenzhiboActivity activity;

    DismissCallback(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // com.brarevio.lottery.view.ClickCallback
    public final void onClicked() {
        if (this.activity.bottomLayout.getVisibility() == View.VISIBLE) {
            this.activity.bottomLayout.setVisibility(View.GONE);
        }
        // Runs on every click, whether or not the bar had to be hidden first.
        this.activity.toggleFilterPanel();
    }
}
