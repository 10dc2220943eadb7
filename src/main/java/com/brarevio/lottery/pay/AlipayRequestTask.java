/*
 * Supplies the background work for the Alipay recharge. It posts the activity's param map, which
 * FastRechargeSubmitListener fills with type, money and cburl, to the pay URL and returns the
 * response.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class AlipayRequestTask implements ResultSupplier {


    final FastRechargeSubmitListener owner;

    AlipayRequestTask(FastRechargeSubmitListener fastrechargesubmitlistener) {
        super();
        owner = fastrechargesubmitlistener;
    }

    public final Object get() {
        return HttpClientHelper.getInstance(owner.activity.context).post(ApiUrls.getPayUrl(),
                owner.activity.param);
    }
}
