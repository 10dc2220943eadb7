/*
 * Request step of the delete task. It posts its parameter map to the hide-order URL through the
 * shared HttpClientHelper and returns that result unchanged. HemaiDetailDeleteResponse then casts
 * the result to String.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.HashMap;

final class HemaiDetailDeleteRequest implements ResultSupplier {
    final HemaiDetailDeleteConfirm owner;
    private final HashMap params;

    HemaiDetailDeleteRequest(HemaiDetailDeleteConfirm owner, HashMap params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(owner.owner.activity.context).post(ApiUrls.getHideOrderWithBatchUrl(), params);
    }
}
