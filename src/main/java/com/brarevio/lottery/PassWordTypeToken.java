/*
 * Captures BaseDataModel<Object> for Gson; the password reply is read only for status, msg and
 * addition.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class PassWordTypeToken extends TypeToken<BaseDataModel<Object>> {
    final PassWordResultHandler parent;

    PassWordTypeToken(PassWordResultHandler parent) {
        this.parent=parent;
    }
}
