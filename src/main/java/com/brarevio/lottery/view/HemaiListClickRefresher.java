package com.brarevio.lottery.view;

import android.view.View;

final class HemaiListClickRefresher implements android.view.View.OnClickListener {

    HemaiListClickRefresher(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Each click triggers a full refreshData on the owning view.
        HemaiListNewView.refreshData(this.view);
    }

    final HemaiListNewView view;
}
