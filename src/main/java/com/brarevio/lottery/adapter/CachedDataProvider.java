/*
 * Posts the owning AccountRecordAdapter's params to the URL from
 * ApiUrls.getGetCancelReturnChargeUrl through the HttpClientHelper instance for the adapter's
 * context, and returns whatever post gives back.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class CachedDataProvider implements ResultSupplier {
    final AccountRecordAdapter adapter;

    CachedDataProvider(AccountRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(adapter.context).post(
                ApiUrls.getGetCancelReturnChargeUrl(), adapter.params);
    }
}
