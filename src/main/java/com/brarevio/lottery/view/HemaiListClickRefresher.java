package com.brarevio.lottery.view;

import android.view.View;

final class HemaiListClickRefresher implements android.view.View.OnClickListener {

    HemaiListClickRefresher(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Each click toggles the play code panel of the owning view.
        HemaiListNewView.toggleListLayout(this.view);
    }

    final HemaiListNewView view;
}
