/*
 * Performs the coop hall request for HemaiListView. It posts the view's params map, which loadPage
 * fills just before scheduling this supplier, and returns the helper's result as is.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class HemaiListParamsSupplier implements ResultSupplier {
    HemaiListParamsSupplier(HemaiListView hemaiList)
    {
        this.hemaiList = hemaiList;
    }

    @Override
    public final Object get()
    {
        return HttpClientHelper.getInstance(hemaiList.context).post(ApiUrls.getCoopHallUrl(), hemaiList.params);
    }

    final HemaiListView hemaiList;
}
