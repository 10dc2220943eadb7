/*
 * Captures BaseDataModel<UserDetailInfoModel> so UserInfoCallback can have Gson build the typed
 * user-detail response, and keeps a reference to that callback.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.google.gson.reflect.TypeToken;

final class UserInfoTypeToken extends TypeToken<BaseDataModel<UserDetailInfoModel>> {
    final UserInfoCallback owner;

    UserInfoTypeToken(UserInfoCallback owner){
        this.owner = owner;
    }
}
