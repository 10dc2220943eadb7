/*
 * Handles a click in the play code list by passing the clicked position i to selectPlayCode. The
 * row view and row id arguments are not used.
 */
package com.brarevio.lottery.view;

import android.view.View;
import android.widget.AdapterView;

final class HemaiListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    HemaiListItemClickListener(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The play code is selected before toggleListLayout closes the panel.
        this.view.selectPlayCode(i);
        HemaiListNewView.toggleListLayout(this.view);
    }

    final HemaiListNewView view;
}
