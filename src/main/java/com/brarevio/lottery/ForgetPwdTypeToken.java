/*
 * Subclassing TypeToken keeps the full BaseDataModel<Map<String, Object>> type at runtime so Gson
 * can parse into it.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class ForgetPwdTypeToken extends TypeToken<BaseDataModel<Map<String, Object>>> {
   final ForgetPwdCheckHandler owner;

   ForgetPwdTypeToken(ForgetPwdCheckHandler owner) {
      this.owner = owner;
   }
}
