/*
 * Captures BaseDataModel<Bifenzhibo2Model> for Gson, which takes the type argument from this
 * subclass; the stored callback is not read here.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.Bifenzhibo2Model;
import com.google.gson.reflect.TypeToken;

final class MatchStatusRefreshTypeToken extends TypeToken<BaseDataModel<Bifenzhibo2Model>> {
    final MatchStatusRefreshCallback callback;

    MatchStatusRefreshTypeToken(MatchStatusRefreshCallback callback) {
        this.callback = callback;
    }
}
