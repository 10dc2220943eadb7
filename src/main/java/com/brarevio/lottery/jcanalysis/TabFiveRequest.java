/*
 * Posts the given params to ApiUrls.getLanQiuTeamOrderListUrl() through HttpClientHelper using
 * tabSel's context, and returns the raw response unparsed.
 */
package com.brarevio.lottery.jcanalysis;

import java.util.HashMap;

import com.brarevio.lottery.callback.ResultSupplier;
import com.brarevio.lottery.uitl.ApiUrls;
import com.brarevio.lottery.uitl.HttpClientHelper;

final class TabFiveRequest implements ResultSupplier {
   final JlAnalysisTabSel5 tabSel;
   /**
    * Held by reference, so entries added to the map before get() runs are sent too.
    */
   private final HashMap params;

   TabFiveRequest(JlAnalysisTabSel5 tabSel, HashMap params) {
      this.tabSel = tabSel;
      this.params = params;
   }

   @Override
   public final Object get() {
      return HttpClientHelper.getInstance(this.tabSel.context).post(ApiUrls.getLanQiuTeamOrderListUrl(), this.params);
   }
}
