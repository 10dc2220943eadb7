/*
 * Captures BaseDataModel<Object> for Gson to parse the delete reply, whose status, msg and
 * addition fields are read.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class DeleteOrderTypeToken extends TypeToken<BaseDataModel<Object>> {
    final DeleteOrderResultHandler parent;

    DeleteOrderTypeToken(DeleteOrderResultHandler parent) {
        this.parent=parent;
    }
}
