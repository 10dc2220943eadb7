/*
 * Posts the given params to ApiUrls.getLanQiuLetgoalUrl() through HttpClientHelper using tabSel's
 * context, and returns the raw response unparsed.
 */
package com.brarevio.lottery.jcanalysis;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class TabThreeRequest implements ResultSupplier {
   final JlAnalysisTabSel3 tabSel;
   /**
    * Held by reference, so entries added to the map before get() runs are sent.
    */
   private final HashMap params;

   TabThreeRequest(JlAnalysisTabSel3 tabSel, HashMap params) {
      this.tabSel = tabSel;
      this.params = params;
   }

   @Override
   public final Object get() {
      return HttpClientHelper.getInstance(this.tabSel.context).post(ApiUrls.getLanQiuLetgoalUrl(), this.params);
   }
}
