/*
 * Captures BaseDataModel<PayBackUrlModel> for Gson parsing of a payment response, and keeps a
 * reference to the AlipayWapResponseHandler that created it.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.google.gson.reflect.TypeToken;

final class PayBackUrlTypeToken2 extends TypeToken<BaseDataModel<PayBackUrlModel>> {
    final AlipayWapResponseHandler owner;

    PayBackUrlTypeToken2(AlipayWapResponseHandler owner){
        this.owner = owner;
    }
}
