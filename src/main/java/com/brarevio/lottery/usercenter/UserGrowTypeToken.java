/*
 * Captures BaseDataModel<UserGrowModel> as a TypeToken so UserCenterResponseHandler's Gson call
 * can build the generic overview model.
 */
package com.brarevio.lottery.usercenter;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserGrowModel;
import com.google.gson.reflect.TypeToken;

final class UserGrowTypeToken
    extends TypeToken<BaseDataModel<UserGrowModel>>
{
    final UserCenterResponseHandler handler;

    UserGrowTypeToken(UserCenterResponseHandler handler)
    {
        this.handler = handler;
    }
}
