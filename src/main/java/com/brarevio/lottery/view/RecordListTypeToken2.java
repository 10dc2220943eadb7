/*
 * Gson type token that lets RecordListCallback parse replies as BaseDataModel of OrderListModel;
 * the constructor only stores the callback.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OrderListModel;
import com.google.gson.reflect.TypeToken;

final class RecordListTypeToken2 extends TypeToken<BaseDataModel<OrderListModel>> {
    RecordListTypeToken2 (RecordListCallback recordCallback)
    {
        callback = recordCallback;
    }

    final RecordListCallback callback;
}
