/*
 * Gson type token for a delete reply whose payload is read as BaseDataModel<Object>, since only
 * status, msg and addition are used.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class DeleteOrderTypeToken extends TypeToken<BaseDataModel<Object>> {
    final DeleteOrderResponseHandler parent;

    DeleteOrderTypeToken(DeleteOrderResponseHandler parent) {
        this.parent = parent;
    }
}
