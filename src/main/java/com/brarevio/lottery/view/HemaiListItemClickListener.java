package com.brarevio.lottery.view;

import android.view.View;
import android.widget.AdapterView;

final class HemaiListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    HemaiListItemClickListener(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The play code is selected before refreshData runs, so the reload uses the new selection.
        this.view.selectPlayCode(i);
        HemaiListNewView.refreshData(this.view);
    }

    final HemaiListNewView view;
}
