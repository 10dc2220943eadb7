/*
 * Gives Gson the generic type BaseDataModel<LetgoalModel>, so model.List parses as the list passed
 * to the adapter.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LetgoalModel;
import com.google.gson.reflect.TypeToken;

final class TabFourTypeToken extends TypeToken<BaseDataModel<LetgoalModel>> {
   final TabFourLoadCallback outer;

   TabFourTypeToken(TabFourLoadCallback outer) {
      this.outer = outer;
   }
}
