/*
 * Captures BaseDataModel<String[]> as a TypeToken subclass so Gson can read the generic type at
 * runtime; owner holds the creating callback.
 */
package com.brarevio.lottery.uitl;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class TagListTypeToken extends TypeToken<BaseDataModel<String[]>> {
    final PushTagCallback owner;

    TagListTypeToken(PushTagCallback owner) {
        super();
        this.owner = owner;
    }
}
