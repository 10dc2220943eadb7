/*
 * Gives Gson the type BaseDataModel<Bifenzhibo2Model> through this TypeToken subclass; the
 * callback reference is only kept.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.Bifenzhibo2Model;
import com.google.gson.reflect.TypeToken;

final class MatchStatusTypeToken extends TypeToken<BaseDataModel<Bifenzhibo2Model>> {
    final MatchStatusCallback callback;

    MatchStatusTypeToken(MatchStatusCallback callback) {
        this.callback = callback;
    }
}
