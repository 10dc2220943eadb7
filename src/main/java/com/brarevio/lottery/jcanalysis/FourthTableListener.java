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
     * just passed on to loadTabData.
     */
    @Override
    public final void onFilterChanged(int year, int classifyType, int matchCountType, int companyType, int oddsCategoryType)
    {
        owner.oddsTypeFilter = classifyType;
        owner.oddsCountFilter = matchCountType;
        owner.oddsCompanyFilter = companyType;
        owner.oddsExtraFilter = oddsCategoryType;
        owner.loadTabData(year, classifyType, matchCountType, companyType, oddsCategoryType);
    }

    FourthTableListener(JcAnalysisTabSel1 tab)
    {
        owner = tab;
    }

    final JcAnalysisTabSel1 owner;
}
