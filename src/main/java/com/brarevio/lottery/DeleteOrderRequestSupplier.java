/*
 * Performs the delete request for the confirm listener: it posts the captured parameters to the
 * batch hide-order URL through the shared HttpClientHelper and returns the response as the task
 * result.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class DeleteOrderRequestSupplier implements ResultSupplier {
    final DeleteOrderConfirmListener parent;
    private final HashMap params;

    DeleteOrderRequestSupplier(DeleteOrderConfirmListener parent, HashMap params) {
        this.parent = parent;
        this.params = params;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(parent.parent.activity.context).post(ApiUrls.getHideOrderWithBatchUrl(), this.params);
    }
}
