/*
 * Subclassing TypeToken keeps the full BaseDataModel<PsidModel> type at runtime so Gson can build
 * the psid model.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PsidModel;
import com.google.gson.reflect.TypeToken;

final class ReturnChargeTypeToken extends TypeToken<BaseDataModel<PsidModel>> {
   final ReturnChargeResultHandler owner;

   ReturnChargeTypeToken(ReturnChargeResultHandler owner) {
      this.owner = owner;
   }
}
