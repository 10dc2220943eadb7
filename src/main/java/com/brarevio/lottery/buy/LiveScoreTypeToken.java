/*
 * Gives Gson the full generic type, BaseDataModel of Bifenzhibo2Model, so the live score reply
 * parses into a typed model.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.Bifenzhibo2Model;
import com.google.gson.reflect.TypeToken;

final class LiveScoreTypeToken extends TypeToken<BaseDataModel<Bifenzhibo2Model>> {
    final LiveScoreCallback owner;

    LiveScoreTypeToken(LiveScoreCallback obj) {
        this.owner = obj;
    }
}
