/*
 * Performs the purchase record request for RecordListViewForMainOrder by posting its params to the
 * order list URL and returning the helper's result, which RecordListCallback then casts to a
 * String.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class RecordListSupplier implements ResultSupplier {
    RecordListSupplier(RecordListViewForMainOrder recordList)
    {
        this.recordList = recordList;
    }

    @Override
    public final Object get()
    {
        return HttpClientHelper.getInstance(recordList.context).post(ApiUrls.getOrderListUrl(), recordList.params);
    }

    final RecordListViewForMainOrder recordList;
}
