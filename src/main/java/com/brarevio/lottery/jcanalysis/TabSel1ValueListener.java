/*
 * Records the filter choices on the owner, then asks it to rebuild the probability bar. The type,
 * count and company values are stored before that call; sclassId and matchCount are only passed
 * through.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.ValueListener;

final class TabSel1ValueListener implements ValueListener {
    final JcAnalysisTabSel1 owner;

    TabSel1ValueListener(JcAnalysisTabSel1 sel) {
        owner = sel;
    }

    @Override
    public final void onSelected(int sclassId, int confrontTypeFilter, int confrontCountFilter, int companyID, int matchCount) {
        owner.confrontTypeFilter = confrontTypeFilter;
        owner.confrontCountFilter = confrontCountFilter;
        owner.confrontCompanyFilter = companyID;
        owner.updateProbabilityBarFromList(sclassId, confrontTypeFilter, confrontCountFilter, companyID, matchCount);
    }

}
