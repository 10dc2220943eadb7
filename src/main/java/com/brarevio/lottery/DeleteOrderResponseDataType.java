/*
 * Captures the generic type BaseDataModel<Object> so gson can parse the delete response with its
 * type parameter intact.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class DeleteOrderResponseDataType extends TypeToken<BaseDataModel<Object>> {
    final DeleteOrderResponseHandler parent;

    DeleteOrderResponseDataType(DeleteOrderResponseHandler parent) {
        this.parent = parent;
    }
}
