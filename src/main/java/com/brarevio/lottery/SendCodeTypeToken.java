/*
 * Subclassing TypeToken keeps BaseDataModel<Map<String, Object>> at runtime so Gson can parse the
 * send-code reply.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class SendCodeTypeToken extends TypeToken<BaseDataModel<Map<String, Object>>> {
   final RegisterSendCodeHandler owner;

   SendCodeTypeToken(RegisterSendCodeHandler owner) {
      this.owner = owner;
   }
}
