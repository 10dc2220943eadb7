/*
 * Drives a two-level grid picker on BankCityActivity using the shared mode field. In mode 0 a tap
 * on a top-level item loads that item's string-array resource into the grid and moves to mode 1.
 * In mode 1 a tap builds the "place" string from the stored title and the tapped value, returns it
 * with result code 1 and finishes. Other mode values, such as 2 set by the search panel, make taps
 * do nothing.
 */
package com.brarevio.lottery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brarevio.lottery.adapter.StringArrayAdapter;

final class BankCityItemClickListener implements AdapterView.OnItemClickListener {
    final BankCityActivity activity;

    BankCityItemClickListener(BankCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (activity.mode == 0) {
            // The title has to be stored here because mode 1 uses it later to choose the suffix
            // format.
            activity.title = activity.items[position];
            // itemIds must line up index for index with items, because the tapped position picks
            // the resource id.
            activity.filteredItems = activity.context.getResources().getStringArray(activity.itemIds[position]);
            activity.adapter = new StringArrayAdapter(activity.context, activity.filteredItems);
            activity.gridView.setAdapter(activity.adapter);
            activity.mode = 1;
            activity.refreshView();
        } else if (activity.mode == 1) {
            // filteredItems is the array loaded in mode 0, so the position indexes the grid as it
            // is shown.
            activity.selectedValue = activity.filteredItems[position];
            Intent intent = new Intent(activity.context, IdentityActivity.class);
            // Four titles get one fixed suffix, and the selected value is dropped. Three titles
            // pass on unchanged. The rest get a region suffix, the selected value and a closing
            // suffix, so title T with value V becomes T + suffix + V + suffix.
            if (activity.title.equals("\u5317\u4eac") || activity.title.equals("\u5929\u6d25") || activity.title.equals("\u4e0a\u6d77") || activity.title.equals("\u91cd\u5e86")) {
                intent.putExtra("place", String.valueOf(activity.title) + "\u5e02");
            } else if (activity.title.equals("\u6fb3\u95e8") || activity.title.equals("\u9999\u6e2f") || activity.title.equals("\u53f0\u6e7e")) {
                intent.putExtra("place", activity.title);
            } else if (activity.title.equals("\u5185\u8499\u53e4") || activity.title.equals("\u897f\u85cf")) {
                intent.putExtra("place", String.valueOf(activity.title) + "\u81ea\u6cbb\u533a" + activity.selectedValue + "\u5e02");
            } else if (activity.title.equals("\u5e7f\u897f")) {
                intent.putExtra("place", String.valueOf(activity.title) + "\u58ee\u65cf\u81ea\u6cbb\u533a" + activity.selectedValue + "\u5e02");
            } else if (activity.title.equals("\u5b81\u590f")) {
                intent.putExtra("place", String.valueOf(activity.title) + "\u56de\u65cf\u81ea\u6cbb\u533a" + activity.selectedValue + "\u5e02");
            } else if (activity.title.equals("\u65b0\u7586")) {
                intent.putExtra("place", String.valueOf(activity.title) + "\u7ef4\u543e\u5c14\u81ea\u6cbb\u533a" + activity.selectedValue + "\u5e02");
            } else {
                intent.putExtra("place", String.valueOf(activity.title) + "\u7701" + activity.selectedValue + "\u5e02");
            }
            activity.setResult(1, intent);
            activity.finish();
        }
    }
}
