/*
 * Gives Gson the generic type BaseDataModel<StandardModel>, so model.List parses as the list
 * handed to StandardOddsAdapter2.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.StandardModel;
import com.google.gson.reflect.TypeToken;

final class TabTwoTypeToken extends TypeToken<BaseDataModel<StandardModel>> {
   final TabTwoLoadCallback outer;

   TabTwoTypeToken(TabTwoLoadCallback outer) {
      this.outer = outer;
   }
}
