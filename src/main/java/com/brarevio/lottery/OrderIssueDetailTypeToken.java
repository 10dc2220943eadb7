/*
 * Captures BaseDataModel<OrderIssueListModel> for Gson, so the issue-list reply is parsed into a
 * typed model whose Data rows feed the adapter.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OrderIssueListModel;
import com.google.gson.reflect.TypeToken;

final class OrderIssueDetailTypeToken extends TypeToken<BaseDataModel<OrderIssueListModel>> {
    final OrderIssueDetailResultHandler parent;

    OrderIssueDetailTypeToken(OrderIssueDetailResultHandler parent) {
        this.parent=parent;
    }
}
