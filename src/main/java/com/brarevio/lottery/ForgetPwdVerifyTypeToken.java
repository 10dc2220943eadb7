/*
 * Subclassing TypeToken keeps the full BaseDataModel<Map<String, Object>> type at runtime so Gson
 * can parse the verify reply.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class ForgetPwdVerifyTypeToken extends TypeToken<BaseDataModel<Map<String, Object>>> {
   final ForgetPwdVerifyHandler owner;

   ForgetPwdVerifyTypeToken(ForgetPwdVerifyHandler owner) {
      this.owner = owner;
   }
}
