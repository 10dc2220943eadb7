/*
 * Carries the generic type BaseDataModel of JcBetBriefingDataModel so Gson can parse briefing
 * replies. The parent callback is only stored.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.JcBetBriefingDataModel;
import com.google.gson.reflect.TypeToken;

final class BriefingTypeToken2 extends TypeToken<BaseDataModel<JcBetBriefingDataModel>> {
   final BriefingResponseCallback2 parent;

   BriefingTypeToken2(BriefingResponseCallback2 callback) {
      this.parent = callback;
   }
}
