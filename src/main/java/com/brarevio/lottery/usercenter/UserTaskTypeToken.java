/*
 * Captures BaseDataModel<UserTaskListModel> as a TypeToken so RecordResponseHandler's Gson call
 * can build the generic record model; it only stores its creating handler.
 */
package com.brarevio.lottery.usercenter;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserTaskListModel;
import com.google.gson.reflect.TypeToken;

final class UserTaskTypeToken
    extends TypeToken<BaseDataModel<UserTaskListModel>>
{
    final RecordResponseHandler handler;

    UserTaskTypeToken(RecordResponseHandler recordresponsehandler)
    {
        handler = recordresponsehandler;
    }
}
