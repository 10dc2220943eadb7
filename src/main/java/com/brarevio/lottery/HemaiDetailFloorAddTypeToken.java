/*
 * Gson type token for BaseDataModel<Object>, used by the floor-add handler to parse its reply with
 * an untyped model part.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class HemaiDetailFloorAddTypeToken extends TypeToken<BaseDataModel<Object>> {
    final HemaiDetailFloorAddResponse owner;

    HemaiDetailFloorAddTypeToken(HemaiDetailFloorAddResponse owner) {
        this.owner = owner;
    }
}
