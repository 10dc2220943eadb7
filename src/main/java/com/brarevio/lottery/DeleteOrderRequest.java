/*
 * Request step of the delete task: posts the prepared map to the hide-order-with-batch endpoint
 * and returns the reply, which DeleteOrderResultHandler casts to a String.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class DeleteOrderRequest implements ResultSupplier {
    final DeleteConfirmListener parent;
    private final HashMap params;

    DeleteOrderRequest(DeleteConfirmListener parent, HashMap map) {
        this.parent=parent;
        params=map;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(parent.parent.activity.context).post(ApiUrls.getHideOrderWithBatchUrl(), params);
    }
}
