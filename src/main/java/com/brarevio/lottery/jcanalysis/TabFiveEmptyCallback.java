/*
 * A pre-execute step with an empty body, so a JlAnalysisTabSel5 request shows nothing before it
 * starts.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class TabFiveEmptyCallback implements PreExecuteCallback<String> {
   final JlAnalysisTabSel5 tabSel;

   TabFiveEmptyCallback(JlAnalysisTabSel5 tabSel) {
      this.tabSel = tabSel;
   }

   @Override
   public final void onPreExecute() {
   }
}
