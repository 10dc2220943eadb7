/*
 * Subclasses Gson's TypeToken to capture BaseDataModel<SingleListModel<BasketballPlayerModel>>, so
 * fromJson can build the doubly nested generic model. The stored callback is not read.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BasketballPlayerModel;
import com.brarevio.lottery.model.SingleListModel;
import com.google.gson.reflect.TypeToken;

final class PlayerTypeToken extends TypeToken<BaseDataModel<SingleListModel<BasketballPlayerModel>>> {

    PlayerTypeToken(PlayerDataCallback callback) {
        outer = callback;
    }

    final PlayerDataCallback outer;
}
