/*
 * Gson TypeToken capturing BaseDataModel<LotteryOpenJcJzJlHistoryListModel>. Its getType() is
 * passed to gson.fromJson so that model.data and model.issues deserialize with the right element
 * types.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LotteryOpenJcJzJlHistoryListModel;
import com.google.gson.reflect.TypeToken;

final class BdHistoryResponseTypeToken extends TypeToken<BaseDataModel<LotteryOpenJcJzJlHistoryListModel>> {
    BdHistoryResponseTypeToken(BdHistoryResponseCallback bdhistoryresponsecallback) {
        owner = bdhistoryresponsecallback;
    }

    final BdHistoryResponseCallback owner;
}
