/*
 * Posts the view's requestParams to the coop star list URL through HttpClientHelper and returns
 * the result. The params are read when get() runs, so earlier changes to them are included.
 */
package com.brarevio.lottery.view;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class HemaiListRequestTask implements ResultSupplier {

    HemaiListRequestTask(HemaiListNewView view) {
        this.view = view;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(this.view.context).post(ApiUrls.getCoopStarListUrl(), this.view.requestParams);
    }

    final HemaiListNewView view;
}
