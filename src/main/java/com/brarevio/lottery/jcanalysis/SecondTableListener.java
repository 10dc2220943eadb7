/*
 * Stores the guest-team type, count and company filters on the owner tab, then reloads through
 * updateProbabilityBarFromList with all five values. Year and oddsCategoryType are only passed on.
 * The count is stored before the reload because TeamMatchListCallback formats the guest summary
 * with owner.guestCountFilter.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.ValueListener;

/**
 * 记录客队筛选条件并重新加载数据
 *
 */
final class SecondTableListener implements ValueListener {
    @Override
    public final void onSelected(int year, int classifyType, int matchCountType,
                                 int companyType, int oddsCategoryType)
    {
        owner.guestTypeFilter = classifyType;
        owner.guestCountFilter = matchCountType;
        owner.guestCompanyFilter = companyType;
        owner.updateProbabilityBarFromList(year, classifyType, matchCountType,
                companyType, oddsCategoryType);
    }

    SecondTableListener(JcAnalysisTabSel1 tab)
    {
        owner = tab;
    }

    final JcAnalysisTabSel1 owner;
}
