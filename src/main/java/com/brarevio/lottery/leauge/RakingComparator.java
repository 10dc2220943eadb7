/*
 * Compares scorer items by raking in ascending order, for sorting in LeagueMatchTab3. The tab
 * reference is stored but not read.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.model.LeagueMatchArcherListModel.LeagueMatchArcherItemModel;

import java.util.Comparator;

final class RakingComparator implements Comparator {
    
    @Override
    public final int compare(Object obj, Object obj1) {
        LeagueMatchArcherItemModel item1 = (LeagueMatchArcherItemModel)obj;
        LeagueMatchArcherItemModel item2 = (LeagueMatchArcherItemModel)obj1;
        // Returns 1 when item1.raking is larger, -1 when it is smaller and 0 when equal. For
        // rakings 3 and 1 the result is 1, so the item ranked 1 sorts first.
        return item1.raking <= item2.raking ? item1.raking >= item2.raking ? 0 : -1 : 1;
    }

    RakingComparator(LeagueMatchTab3 tab) {
        this.tab = tab;
    }

    final LeagueMatchTab3 tab;
}
