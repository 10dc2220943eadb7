package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.view.ClickCallback;

/**
 * Hides the bottom bar if visible (0 is View.VISIBLE, 8 is View.GONE), then toggles the filter
 * panel.
 */
final class DismissCallback implements ClickCallback {
    final JcBifenzhiboActivity activity;

    DismissCallback(JcBifenzhiboActivity activity) {
        this.activity = activity;
    }

    @Override // com.brarevio.lottery.view.ClickCallback
    public final void onClicked() {
        if (this.activity.bottomLayout.getVisibility() == 0) {
            this.activity.bottomLayout.setVisibility(8);
        }
        this.activity.toggleFilterPanel();
    }
}
