/*
 * Subclassing TypeToken keeps the full BaseDataModel<UserModel> type at runtime so Gson can parse
 * the register reply.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.google.gson.reflect.TypeToken;

final class RegisterTypeToken extends TypeToken<BaseDataModel<UserModel>> {
   final RegisterResultHandler owner;

   RegisterTypeToken(RegisterResultHandler owner) {
      this.owner = owner;
   }
}
