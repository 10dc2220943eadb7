package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.ValueListener;

/**
 * 记录全部四项筛选条件并重新加载数据
 *
 */
final class ThirdTableListener implements ValueListener
{
    /**
     * All four filters, including oddsCategoryType, are stored before reloading; only year is just
     * passed on to updateProbabilityBarFromList.
     */
    @Override
    public final void onSelected(int year, int classifyType, int matchCountType, int companyType, int oddsCategoryType)
    {
        owner.futureTypeFilter = classifyType;
        owner.futureCountFilter = matchCountType;
        owner.futureCompanyFilter = companyType;
        owner.futureExtraFilter = oddsCategoryType;
        owner.updateProbabilityBarFromList(year, classifyType, matchCountType, companyType, oddsCategoryType);
    }

    ThirdTableListener(JcAnalysisTabSel1 tab)
    {
        owner = tab;
    }

    final JcAnalysisTabSel1 owner;
}
