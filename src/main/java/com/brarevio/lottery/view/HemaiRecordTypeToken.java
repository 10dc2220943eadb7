/*
 * Gson type token for BaseDataModel of OrderListModel, used by HemaiRecordCallback to parse order
 * list replies; the constructor only stores the callback.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OrderListModel;
import com.google.gson.reflect.TypeToken;

final class HemaiRecordTypeToken extends TypeToken<BaseDataModel<OrderListModel>> {
    HemaiRecordTypeToken(HemaiRecordCallback callback) {
        this.callback = callback;
    }

    final HemaiRecordCallback callback;
}
