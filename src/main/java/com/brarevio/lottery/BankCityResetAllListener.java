/*
 * Fully resets the BankCity picker to its top-level grid. It hides the search panel, clears the
 * title, the selected value and the loaded sub-array, and rebinds the grid to the top-level items
 * in mode 0.
 */
package com.brarevio.lottery;

import android.view.View;

import com.brarevio.lottery.adapter.StringArrayAdapter;
import com.brarevio.lottery.view.DataLoadedCallback;

final class BankCityResetAllListener implements DataLoadedCallback {
    final BankCityActivity activity;

    BankCityResetAllListener(BankCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataLoaded() {
        activity.searchLayout.setVisibility(View.GONE);
        activity.gridView.setVisibility(View.VISIBLE);
        activity.title = "";
        activity.selectedValue = "";
        // filteredItems is cleared along with the title, so no data from the second level is left
        // after the reset.
        activity.filteredItems = null;
        activity.adapter = new StringArrayAdapter(activity.context, activity.items);
        activity.gridView.setAdapter(activity.adapter);
        activity.mode = 0;
        activity.refreshView();
    }
}
