/*
 * Captures BaseDataModel<Map<String,Object>> for Gson, so the id-check model arrives as a map
 * whose numeric id is a Double.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class RegisterIdCheckTypeToken extends TypeToken<BaseDataModel<Map<String,Object>>> {
    final RegisterIdCheckHandler parent;

    RegisterIdCheckTypeToken(RegisterIdCheckHandler parent) {
        this.parent=parent;
    }
}
