/*
 * Gson TypeToken subclass that captures BaseDataModel<CurrentZuCaiData> for CurrentIssueHandler's
 * parsing. The parent field is only assigned.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CurrentZuCaiData;
import com.google.gson.reflect.TypeToken;

final class CurrentIssueTypeToken extends TypeToken<BaseDataModel<CurrentZuCaiData>> {
    final CurrentIssueHandler parent;

    CurrentIssueTypeToken(CurrentIssueHandler parent) {
        super();
        this.parent = parent;
    }
}
