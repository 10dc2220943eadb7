/*
 * Subclassing TypeToken with a concrete generic supertype lets getType() return the full
 * BaseDataModel<SportteryDetailModel> type, so Gson builds typed nested objects.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.SportteryDetailModel;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 解析 BaseDataModel<SportteryDetailModel> 所用的类型
 *
 */
final class DetailTypeToken extends TypeToken<BaseDataModel<SportteryDetailModel>>
{

    DetailTypeToken(DetailLoadCallback ratingloadcallbak)
    {
        callback = ratingloadcallbak;
    }

    final DetailLoadCallback callback;
}
