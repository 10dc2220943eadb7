/*
 * A pre-execute step with an empty body, so a JlAnalysisTabSel3 request shows nothing before it
 * starts.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class TabThreeEmptyCallback implements PreExecuteCallback<String> {
   final JlAnalysisTabSel3 tabSel;

   TabThreeEmptyCallback(JlAnalysisTabSel3 tabSel) {
      this.tabSel = tabSel;
   }

   @Override
   public final void onPreExecute() {
   }
}
