package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.ValueListener;

/**
 * Passes a chosen filter set on to the tab, storing each value on it before asking it to load
 * data.
 */
final class TabSelectionListener implements ValueListener {
    final JcAnalysisTabSel1 tab;

    TabSelectionListener(JcAnalysisTabSel1 tab) {
        this.tab = tab;
    }

    @Override
    public final void onSelected(int sclassId, int typeId, int firstFilter, int secondFilter, int thirdFilter) {
        tab.handicapTypeFilter = typeId;
        tab.handicapCountFilter = firstFilter;
        tab.handicapCompanyFilter = secondFilter;
        // The filters are stored before updateProbabilityBarFromList runs, so the tab already holds the values it
        // is loading for.
        tab.handicapExtraFilter = thirdFilter;
        tab.updateProbabilityBarFromList(sclassId, typeId, firstFilter, secondFilter, thirdFilter);
    }
}
