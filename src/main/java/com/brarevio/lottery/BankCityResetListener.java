/*
 * Returns the BankCity grid to its top-level list in mode 0. It keeps panel visibility and
 * selectedValue as they are, which is how it differs from the full reset listener.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.adapter.StringArrayAdapter;
import com.brarevio.lottery.view.DataLoadedCallback;

final class BankCityResetListener implements DataLoadedCallback {
    final BankCityActivity activity;

    BankCityResetListener(BankCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataLoaded() {
        activity.title = "";
        activity.filteredItems = null;
        // A new adapter is built rather than reusing the old one, because the old adapter may
        // still hold the second-level array.
        activity.adapter = new StringArrayAdapter(activity.context, activity.items);
        activity.gridView.setAdapter(activity.adapter);
        activity.mode = 0;
        activity.refreshView();
    }
}
