/*
 * Lets Gson parse the withdrawal reply as BaseDataModel<Object>, keeping the generic type at
 * runtime.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class WithdrawTypeToken extends TypeToken<BaseDataModel<Object>> {
   final WithdrawResultHandler owner;

   WithdrawTypeToken(WithdrawResultHandler owner) {
      this.owner = owner;
   }
}
