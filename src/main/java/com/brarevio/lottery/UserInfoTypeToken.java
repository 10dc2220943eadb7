/*
 * Subclassing TypeToken keeps BaseDataModel<UserDetailInfoModel> as a full generic type at
 * runtime, so Gson builds a typed model for UserInfoResponseHandler.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.google.gson.reflect.TypeToken;

final class UserInfoTypeToken extends TypeToken<BaseDataModel<UserDetailInfoModel>> {
    final UserInfoResponseHandler parent;

    UserInfoTypeToken(UserInfoResponseHandler parent) {
        this.parent = parent;
    }
}
