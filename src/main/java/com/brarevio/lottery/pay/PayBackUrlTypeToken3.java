package com.brarevio.lottery.pay;

import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PayBackUrlModel;
import com.google.gson.reflect.TypeToken;

/**
 * Reply type of pay.action for WapPayRequest.
 */
final class PayBackUrlTypeToken3 extends TypeToken<BaseDataModel<PayBackUrlModel>> {
}
