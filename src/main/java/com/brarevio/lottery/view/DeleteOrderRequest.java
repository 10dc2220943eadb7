/*
 * Supplies the background work of a batch delete. It posts the id map to the batch hide-order URL
 * and returns the reply, which DeleteOrderResponseHandler casts to a String.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class DeleteOrderRequest implements ResultSupplier {
    private final HashMap params;
    final DeleteConfirmListener parent;

    DeleteOrderRequest(DeleteConfirmListener parent, HashMap params) {
        this.parent = parent;
        this.params = params;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.parent.parent.view.context).post(ApiUrls.getHideOrderWithBatchUrl(), this.params);
    }
}
