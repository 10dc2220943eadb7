/*
 * Gson type token for a BaseDataModel wrapping a UserDetailInfoModel, holding a
 * PersonalInfoHandler reference.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserDetailInfoModel;
import com.google.gson.reflect.TypeToken;

final class UserDetailTypeToken extends TypeToken<BaseDataModel<UserDetailInfoModel>> {
    final PersonalInfoHandler owner;

    UserDetailTypeToken(PersonalInfoHandler handler) {
        super();
        owner = handler;
    }
}
