/*
 * Handles a pick in the month list: records the month, highlights it, shows its label, fits the
 * day selection into the new month's days and reloads the matches.
 */
package com.brarevio.lottery.leauge;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class LeagueItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		tab.monthIndex = i;
		tab.monthAdapter.setSelectedIndex(tab.monthIndex);
		tab.monthSpinner.setText((CharSequence) tab.monthLabels.get(tab.monthIndex));
		// Keeps the day index inside the new month's day list: a day index of 30 against a list of
		// 28 days becomes 27, while smaller indexes stay as they are.
		tab.dayIndex = tab.dayIndex <= ((ArrayList) tab.dayLists.get(tab.monthIndex)).size() - 1 ? tab.dayIndex : -1 + ((ArrayList) tab.dayLists.get(tab.monthIndex)).size();
		tab.dayAdapter.setItems((ArrayList) tab.dayLists.get(tab.monthIndex), tab.dayIndex);
		tab.daySpinner.setText((CharSequence) ((ArrayList) tab.dayLists.get(tab.monthIndex)).get(tab.dayIndex));
		tab.loadMatches();
	}

	LeagueItemClickListener(BasketballMatchTab2 basketballmatchtab2) {
		tab = basketballmatchtab2;
	}

    final BasketballMatchTab2 tab;
}
