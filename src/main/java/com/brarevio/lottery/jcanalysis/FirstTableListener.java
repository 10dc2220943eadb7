/*
 * Stores the home-team type, count and company filters on the owner tab, then reloads through
 * updateProbabilityBarFromList with all five values. Year and oddsCategoryType are only passed on.
 * The count is stored before the reload because TeamMatchListCallback formats the home summary
 * with owner.homeCountFilter.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.ValueListener;

/**
 * 记录主队筛选条件并重新加载数据
 *
 */
final class FirstTableListener implements ValueListener
{

    @Override
    public final void onSelected(int year, int classifyType, int matchCountType,
                        int companyType, int oddsCategoryType)
    {
        owner.homeTypeFilter = classifyType;
        owner.homeCountFilter = matchCountType;
        owner.homeCompanyFilter = companyType;
        owner.updateProbabilityBarFromList(year, classifyType, matchCountType,
                companyType, oddsCategoryType);
    }

    FirstTableListener(JcAnalysisTabSel1 tab)
    {
        owner = tab;
    }

    final JcAnalysisTabSel1 owner;
}
