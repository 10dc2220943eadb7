/*
 * When a season is picked in the ranking tab's spinner, records its key, marks it in the adapter,
 * shows its label, replaces teamList with that season's teams and re-renders.
 */
package com.brarevio.lottery.leauge;

import android.view.View;
import android.widget.AdapterView;

final class LeagueTab1ItemClickListener implements AdapterView.OnItemClickListener {
    final LeagueMatchTab1 tab;

    LeagueTab1ItemClickListener(LeagueMatchTab1 tab) {
        this.tab = tab;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes seasonItems directly.
        String[] item = tab.seasonItems.get(position);
        tab.selectedSeason = item[0];
        tab.spinnerAdapter.setSelectedKey(tab.selectedSeason);
        tab.seasonSpinner.setText(item[1]);
        tab.teamList.clear();
        tab.teamList.addAll(tab.teamsBySeason.get(item[0]));

        tab.refreshList();
    }
}
