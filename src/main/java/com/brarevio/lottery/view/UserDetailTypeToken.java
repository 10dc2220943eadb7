/*
 * Gson type token for the user detail reply, a BaseDataModel wrapping UserDetailInfoModel.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.google.gson.reflect.TypeToken;

final class UserDetailTypeToken extends TypeToken<BaseDataModel<UserDetailInfoModel>> {
    final UserInfoResponseHandler parent;

    UserDetailTypeToken(UserInfoResponseHandler parent) {
        this.parent = parent;
    }
}
