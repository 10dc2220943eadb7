/*
 * Orders TeamRakinglModel entries by matchPoint, descending. The comparator subtracts the first
 * entry's points from the second's: 10 and 7 give 7 - 10 = -3, so the 10-point team comes first.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.model.SclassTeamRakinglModel.TeamRakinglModel;

import java.util.Comparator;

final class MatchPointComparator implements Comparator {

    MatchPointComparator(LeagueMatchTab1 tab) {
        this.tab = tab;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        return ((TeamRakinglModel)obj1).matchPoint - ((TeamRakinglModel)obj).matchPoint;
    }

    final LeagueMatchTab1 tab;
}
