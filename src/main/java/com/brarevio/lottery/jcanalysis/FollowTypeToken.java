/*
 * Gson type token for BaseDataModel of Bifenzhibo2Model, used by FollowCallback; the stored
 * callback plays no part in getType.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.Bifenzhibo2Model;
import com.google.gson.reflect.TypeToken;

final class FollowTypeToken extends TypeToken<BaseDataModel<Bifenzhibo2Model>> {
    final FollowCallback parent;

    FollowTypeToken(FollowCallback callback) {
        this.parent = callback;
    }
}
