/*
 * Performs the order list request for RecordListViewForHemai by posting the view's params to the
 * order list URL and returning the helper's result unchanged; RecordListSupplier uses the same
 * URL.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class HemaiRecordSupplier implements ResultSupplier {
    HemaiRecordSupplier(RecordListViewForHemai hemaiview) {
        hemaiView = hemaiview;
    }

    @Override
    public final Object get()
    {
        return HttpClientHelper.getInstance(hemaiView.context).post(ApiUrls.getOrderListUrl(), hemaiView.params);
    }

    final RecordListViewForHemai hemaiView;
}
