/*
 * TypeToken subclass that keeps BaseDataModel<PayBackUrlModel> at runtime for
 * YeepayCreditcardPayResponseHandler's Gson parse.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.google.gson.reflect.TypeToken;

final class YeepayCreditcardPayTypeToken extends TypeToken<BaseDataModel<PayBackUrlModel>> {
    YeepayCreditcardPayResponseHandler handler;

    YeepayCreditcardPayTypeToken(YeepayCreditcardPayResponseHandler handler) {
        this.handler = handler;
    }
}
