/*
 * Posts the given params to ApiUrls.getLanQiuStandardUrl() through HttpClientHelper using tabSel's
 * context, and returns the raw response unparsed.
 */
package com.brarevio.lottery.jcanalysis;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class TabTwoRequest implements ResultSupplier {
   final JlAnalysisTabSel2 tabSel;
   /**
    * Held by reference, so entries added to the map before get() runs are sent.
    */
   private final HashMap params;

   TabTwoRequest(JlAnalysisTabSel2 tabSel, HashMap params) {
      this.tabSel = tabSel;
      this.params = params;
   }

   @Override
   public final Object get() {
      return HttpClientHelper.getInstance(this.tabSel.context).post(ApiUrls.getLanQiuStandardUrl(), this.params);
   }
}
