/*
 * Gson type token for BaseDataModel of AttentionModel, used by FollowStatusCallback; the parent
 * field plays no part in getType.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.AttentionModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class FollowStatusTypeToken extends TypeToken<BaseDataModel<AttentionModel>> {
    final FollowStatusCallback parent;

    FollowStatusTypeToken(FollowStatusCallback callback) {
        this.parent = callback;
    }
}
