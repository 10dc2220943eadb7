/*
 * Supplies the result of the pay request. It posts the activity's param to the pay URL through
 * HttpClientHelper and returns the reply, which ChongzhikaResponseCallback casts to a String.
 * param is read when get runs, so it must be set first.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class ChongzhikaRequestTask implements ResultSupplier {
    final ChongzhikaPayRequest owner;

    ChongzhikaRequestTask(ChongzhikaPayRequest payRequest) {
        this.owner = payRequest;
    }

    @Override // com.brarevio.lottery.callback.ResultSupplier
    public final Object get() {
        return HttpClientHelper.getInstance(this.owner.outer.activity.context).post(ApiUrls.getPayUrl(), this.owner.outer.activity.param);
    }
}
