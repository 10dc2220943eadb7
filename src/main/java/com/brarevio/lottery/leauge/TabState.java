/*
 * Mutable index and label pair tied to LeagueMatchTab1.
 */
package com.brarevio.lottery.leauge;

final class TabState {

    TabState(LeagueMatchTab1 tab) {
        this.tab = tab;
    }

   int index;
   String label;
    final LeagueMatchTab1 tab;
}
