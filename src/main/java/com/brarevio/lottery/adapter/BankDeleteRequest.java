/*
 * Supplies the delete request's result: get posts the adapter's params to a delete endpoint and
 * returns what HttpClientHelper.post gives back, which BankDeleteResultCallback then parses.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class BankDeleteRequest implements ResultSupplier {
    private final int type;
    final BankDeleteConfirmListener parent;

    BankDeleteRequest(BankDeleteConfirmListener parent, int type) {
        this.parent = parent;
        this.type = type;
    }

    @Override
    public final Object get() {
        // Only type 1 uses the bank delete URL; every other type, such as 2, uses the credit-card
        // delete URL.
        return type == 1 ? HttpClientHelper.getInstance(parent.parent.adapter.context).post(ApiUrls.getBankDeleteUrl(), parent.parent.adapter.params)
                : HttpClientHelper.getInstance(parent.parent.adapter.context).post(ApiUrls.getCreditCardDeleteUrl(), parent.parent.adapter.params);
    }
}
