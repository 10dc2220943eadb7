/*
 * Subclassing TypeToken with a concrete generic supertype lets getType() return the full
 * BaseDataModel<MatchListModel> type, so Gson builds typed nested objects.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MatchListModel;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 解析 BaseDataModel<MatchListModel> 所用的类型
 *
 */
final class MatchListTypeToken3 extends TypeToken<BaseDataModel<MatchListModel>>
{

    MatchListTypeToken3(TeamMatchListCallback ratingloadcallbak)
    {
        callback = ratingloadcallbak;
    }

    final TeamMatchListCallback callback;
}
