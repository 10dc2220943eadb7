/*
 * Performs the star member request for HemaiListView by posting its params, which loadStarList
 * sets to type 1, to the coop star list URL, and returns the helper's result.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class HemaiStarListSupplier implements ResultSupplier {
    HemaiStarListSupplier(HemaiListView hemaiList)
    {
        this.hemaiList = hemaiList;
    }

    @Override
    public final Object get()
    {
        return HttpClientHelper.getInstance(hemaiList.context).post(ApiUrls.getCoopStarListUrl(), hemaiList.params);
    }

    final HemaiListView hemaiList;
   
}
