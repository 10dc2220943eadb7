/*
 * Captures the full generic type BaseDataModel<PayBackUrlModel> for Gson, which a plain class
 * literal would lose. The owner field is only stored.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.google.gson.reflect.TypeToken;

final class ChongzhikaResponseType extends TypeToken<BaseDataModel<PayBackUrlModel>> {
    final ChongzhikaResponseCallback owner;

    ChongzhikaResponseType(ChongzhikaResponseCallback chongzhikaResponseCallback) {
        this.owner = chongzhikaResponseCallback;
    }
}
