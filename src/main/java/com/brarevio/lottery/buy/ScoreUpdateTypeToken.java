/*
 * Gson TypeToken subclass that captures BaseDataModel<Bifenzhibo2Model> for ScoreUpdateHandler's
 * parsing. The parent field is only assigned.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.Bifenzhibo2Model;
import com.google.gson.reflect.TypeToken;

final class ScoreUpdateTypeToken extends TypeToken<BaseDataModel<Bifenzhibo2Model>> {
    final ScoreUpdateHandler parent;

    ScoreUpdateTypeToken(ScoreUpdateHandler parent) {
        super();
        this.parent = parent;
    }
}
