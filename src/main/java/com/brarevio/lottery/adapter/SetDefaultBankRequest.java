/*
 * Posts the adapter's params, holding bankid, to the bank-to-default URL and returns
 * HttpClientHelper's result for SetDefaultBankResultCallback to parse.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class SetDefaultBankRequest implements ResultSupplier {
    final SetDefaultBankClickListener parent;

    SetDefaultBankRequest(SetDefaultBankClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final Object get() {
        return HttpClientHelper.getInstance(parent.adapter.context).post(ApiUrls.getBankToDefaultUrl(), parent.adapter.params);
    }
}
