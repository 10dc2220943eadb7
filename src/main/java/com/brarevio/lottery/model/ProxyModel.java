/*
 * Bundles three result sections: a wrapped list of detail items, an open-history list and an
 * omission list.
 */
package com.brarevio.lottery.model;

import java.util.ArrayList;

public class ProxyModel {
    /**
     * Both inner classes are non-static, so creating one in code needs an enclosing ProxyModel
     * instance.
     */
    public class DetailsListItemModel {
        public String IssueNumber;
        public String GameName;
        public String BaseCode;
        public String SpecialCode;
    }

    public class DetailsListModel {
        public ArrayList<DetailsListItemModel> list;
    }

    public DetailsListModel detailsList;
    public LotteryOpenHistoryListModel lotteryOpenHistoryList;
    public OmissionList omissionList;
}
