/*
 * Captures the generic type BaseDataModel<BifenzhiboJlDetailModel> through a subclass of Gson's
 * TypeToken, so JlDetailResponseHandler can pass the full parameterized type to fromJson.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.BifenzhiboJlDetailModel;
import com.google.gson.reflect.TypeToken;

final class JlDetailTypeToken extends TypeToken<BaseDataModel<BifenzhiboJlDetailModel>> {
    final JlDetailResponseHandler handler;

    JlDetailTypeToken(JlDetailResponseHandler jlDetailResponseHandler) {
        this.handler = jlDetailResponseHandler;
    }
}
