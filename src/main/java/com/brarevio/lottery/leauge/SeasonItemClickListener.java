/*
 * Handles a tap in the round dropdown of LeagueMatchTab2. It reads tab.roundItems at the tapped
 * position, makes that key tab.currentRound, and updates the spinner's highlight and label. It
 * then replaces tab.matches with tab.roundMatches for that key, redraws, and scrolls with
 * scrollToVs.
 */
package com.brarevio.lottery.leauge;

import android.view.View;
import android.widget.AdapterView;

import java.util.Collection;

final class SeasonItemClickListener implements AdapterView.OnItemClickListener {

    SeasonItemClickListener(LeagueMatchTab2 tab) {
        this.tab = tab;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position indexes roundItems directly, so the dropdown must list roundItems in the
        // same order.
        String roundItem[] = tab.roundItems.get(position);
        tab.currentRound = roundItem[0];
        tab.spinnerAdapter.setSelectedKey(tab.currentRound);
        tab.roundSpinner.setText(roundItem[1]);
        tab.matches.clear();
        // The key is element 0 of the round item, the same key stored in currentRound.
        tab.matches.addAll((Collection)tab.roundMatches.get(roundItem[0]));
        tab.adapter.notifyDataSetChanged();
        // Scrolls only after the adapter has redrawn with the new round's matches.
        tab.scrollToVs();
    }

    final LeagueMatchTab2 tab;
}
