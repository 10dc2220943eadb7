/*
 * Gson type token that keeps the MsgListModel parameter of BaseDataModel, so the page fields pn, l
 * and list parse as typed values.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MsgListModel;
import com.google.gson.reflect.TypeToken;

final class MsgListTypeToken extends TypeToken<BaseDataModel<MsgListModel>> {
    final FeedbackMsgListCallback owner;

    MsgListTypeToken(FeedbackMsgListCallback owner) {
        this.owner = owner;
    }
}
