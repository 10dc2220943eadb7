/*
 * Gives Gson the generic type BaseDataModel<LanQiuTeamOrderListModel>, so model.list parses into
 * the list TabFiveOrderCallback stores in teamOrders.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LanQiuTeamOrderListModel;
import com.google.gson.reflect.TypeToken;

final class TabFiveOrderTypeToken extends TypeToken<BaseDataModel<LanQiuTeamOrderListModel>> {
   final TabFiveOrderCallback outer;

   TabFiveOrderTypeToken(TabFiveOrderCallback outer) {
      this.outer = outer;
   }
}
