/*
 * Gson type token for BaseDataModel<Object>, used by the follow handler so the reply's model part
 * stays untyped.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class HemaiDetailFollowTypeToken extends TypeToken<BaseDataModel<Object>> {
    final HemaiDetailFollowResponse owner;

    HemaiDetailFollowTypeToken(HemaiDetailFollowResponse owner) {
        this.owner = owner;
    }
}
