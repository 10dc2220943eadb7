/*
 * Ranks LanQiuTeamOrderMldel rows by homewinscale, with the largest value placed first.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.LanQiuTeamOrderMldel;

import java.util.Comparator;

final class HomeWinScaleComparator implements Comparator {
    final JlAnalysisTabSel5 tab;

    HomeWinScaleComparator(JlAnalysisTabSel5 jlAnalysisTabSel5) {
        this.tab = jlAnalysisTabSel5;
    }

    // Descending by home win scale
    @Override
    public final int compare(Object obj, Object obj2) {
        // The gap is multiplied by 1000 before truncation: 0.455 against 0.40 gives 55, and any
        // gap under 0.001 becomes 0, a tie.
        return (int) ((((LanQiuTeamOrderMldel) obj2).homewinscale - ((LanQiuTeamOrderMldel) obj).homewinscale) * 1000.0f);
    }
}
