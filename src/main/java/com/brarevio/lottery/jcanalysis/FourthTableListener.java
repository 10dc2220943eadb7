package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.listener.ValueListener;

/**
 * 记录全部四项筛选条件并重新加载数据
 *
 */
final class FourthTableListener implements ValueListener
{
    /**
     * All four odds filters, including oddsCategoryType, are stored before reloading; only year is
     * just passed on to updateProbabilityBarFromList.
     */
    @Override
    public final void onSelected(int year, int classifyType, int matchCountType, int companyType, int oddsCategoryType)
    {
        owner.oddsTypeFilter = classifyType;
        owner.oddsCountFilter = matchCountType;
        owner.oddsCompanyFilter = companyType;
        owner.oddsExtraFilter = oddsCategoryType;
        owner.updateProbabilityBarFromList(year, classifyType, matchCountType, companyType, oddsCategoryType);
    }

    FourthTableListener(JcAnalysisTabSel1 tab)
    {
        owner = tab;
    }

    final JcAnalysisTabSel1 owner;
}
