/*
 * Handles a pick in the day list: records the day, highlights it, shows that day's text from the
 * current month's list and reloads the matches.
 */
package com.brarevio.lottery.leauge;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

final class TeamItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		tab.dayIndex = i;
		tab.dayAdapter.setSelectedIndex(tab.dayIndex);
		tab.daySpinner.setText((CharSequence) ((ArrayList) tab.dayLists.get(tab.monthIndex)).get(tab.dayIndex));
		tab.loadMatches();
	}

	TeamItemClickListener(BasketballMatchTab2 basketballmatchtab2) {
		tab = basketballmatchtab2;
	}

    final BasketballMatchTab2 tab;
}
