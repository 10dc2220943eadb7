/*
 * Supplies the result of posting the given parameter map to the sporttery takingon data URL. It
 * uses the HttpClientHelper instance for the adapter's context, and the request is made when get
 * is called.
 */
package com.brarevio.lottery.adapter;

import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

import java.util.Map;

final class JsonRequestTask implements com.brarevio.lottery.callback.ResultSupplier {
   final BetSelectionAdapter adapter;
   private final Map params;

   JsonRequestTask(BetSelectionAdapter adapterInstance, Map data) {
      this.adapter = adapterInstance;
      this.params = data;
   }

   @Override
   public final Object get() {
      return HttpClientHelper.getInstance(this.adapter.context).post(ApiUrls.getSportteryTakingonDataUrl(), this.params);
   }
}
