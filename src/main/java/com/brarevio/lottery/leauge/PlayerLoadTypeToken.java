/*
 * Subclassing TypeToken fixes BaseDataModel<SingleListModel<BasketballPlayerModel>> at compile
 * time so Gson can read the generic arguments despite erasure.
 */
package com.brarevio.lottery.leauge;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BasketballPlayerModel;
import com.brarevio.lottery.model.SingleListModel;
import com.google.gson.reflect.TypeToken;

final class PlayerLoadTypeToken
    extends TypeToken<BaseDataModel<SingleListModel<BasketballPlayerModel>>>
{

    PlayerLoadTypeToken(PlayerLoadCallback playerloadcallback)
    {
        owner = playerloadcallback;
    }

    final PlayerLoadCallback owner;
}
