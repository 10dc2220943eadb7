/*
 * Captures BaseDataModel<BifenzhiboJzDetailModel> for Gson, which reads the type argument from
 * this subclass; the callback field is only stored.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BifenzhiboJzDetailModel;
import com.google.gson.reflect.TypeToken;

final class JzDetailTypeToken extends TypeToken<BaseDataModel<BifenzhiboJzDetailModel>> {
    final JzDetailCallback callback;

    JzDetailTypeToken(JzDetailCallback callback) {
        this.callback = callback;
    }
}
