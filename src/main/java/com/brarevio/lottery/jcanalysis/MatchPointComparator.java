/*
 * Orders TeamRakinglModel entries by matchPoint from highest to lowest: compare returns rhs minus
 * lhs, so for lhs 30 and rhs 25 it gives -5 and the 30-point team comes first.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.SclassTeamRakinglModel;

import java.util.Comparator;

final class MatchPointComparator implements Comparator {
    final JcAnalysisTabSel4 tabSel;

    MatchPointComparator(JcAnalysisTabSel4 tabSel) {
        this.tabSel = tabSel;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        SclassTeamRakinglModel.TeamRakinglModel lhs1 = (SclassTeamRakinglModel.TeamRakinglModel) lhs;
        SclassTeamRakinglModel.TeamRakinglModel rhs1 = (SclassTeamRakinglModel.TeamRakinglModel) rhs;
        return rhs1.matchPoint - lhs1.matchPoint;
    }
}
