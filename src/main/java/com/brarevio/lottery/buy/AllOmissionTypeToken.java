/*
 * Gson type token for BaseDataModel<AllOmissionListModel>; the subclass keeps the generic argument
 * at runtime, and the handler field is only stored.
 */
package com.brarevio.lottery.buy;

import com.brarevio.lottery.model.AllOmissionListModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

final class AllOmissionTypeToken extends TypeToken<BaseDataModel<AllOmissionListModel>> {
    final AllOmissionResponseHandler responseHandler;

    AllOmissionTypeToken(AllOmissionResponseHandler handler) {
        this.responseHandler = handler;
    }
}
