/*
 * Gson type token for BaseDataModel<Object>, so the delete handler can parse a reply while leaving
 * its model part untyped.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class HemaiDetailDeleteTypeToken extends TypeToken<BaseDataModel<Object>> {
    final HemaiDetailDeleteResponse owner;

    HemaiDetailDeleteTypeToken(HemaiDetailDeleteResponse owner) {
        this.owner = owner;
    }
}
