/*
 * Supplies the hall data by posting the given parameter map to the client portal URL through the
 * HttpClientHelper instance for the owner's context, returning whatever that post call returns.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class BuyHallDataTask implements ResultSupplier {
    final BuyHallView owner;
    private final HashMap params;

    BuyHallDataTask(BuyHallView view, HashMap params) {
        this.owner = view;
        this.params = params;
    }

    @Override
    public Object get() {
        return HttpClientHelper.getInstance(owner.context).post(
                ApiUrls.getClientPortalUrl(),
                params);
    }
}
