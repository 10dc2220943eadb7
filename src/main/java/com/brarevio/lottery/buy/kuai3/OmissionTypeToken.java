/*
 * Captures the nested generic type, a BaseDataModel holding a String-to-AllOmissionListModel map,
 * so Gson can deserialize the omission response. It also holds the handler that created it.
 */
package com.brarevio.lottery.buy.kuai3;

import com.brarevio.lottery.model.AllOmissionListModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class OmissionTypeToken extends TypeToken<BaseDataModel<Map<String, AllOmissionListModel>>> {
    final OmissionResponseHandler owner;

    OmissionTypeToken(final OmissionResponseHandler omissionResponseHandler) {
        this.owner = omissionResponseHandler;
    }
}
