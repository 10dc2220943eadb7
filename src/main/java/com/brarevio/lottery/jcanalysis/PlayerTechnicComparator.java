/*
 * Ranks PlayerTechnicModel entries by Score, highest first, and breaks ties by PlayTime, longest
 * first.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.PlayerTechnicModel;

import java.util.Comparator;

public final class PlayerTechnicComparator implements Comparator {
    final JlAnalysisTabSel6 tab;

    public PlayerTechnicComparator(JlAnalysisTabSel6 jlAnalysisTabSel6) {
        this.tab = jlAnalysisTabSel6;
    }

    // Descending by score, then by play time
    @Override
    public final int compare(Object obj, Object obj2) {
        PlayerTechnicModel playerTechnicModel = (PlayerTechnicModel) obj;
        PlayerTechnicModel playerTechnicModel2 = (PlayerTechnicModel) obj2;
        int i = playerTechnicModel2.Score - playerTechnicModel.Score;
        // Example: both Score 20, PlayTime 25 for obj and 30 for obj2 gives 0, then 5, so obj
        // sorts after obj2.
        return i == 0 ? playerTechnicModel2.PlayTime - playerTechnicModel.PlayTime : i;
    }
}
