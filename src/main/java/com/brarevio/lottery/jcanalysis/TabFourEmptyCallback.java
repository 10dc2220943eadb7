/*
 * A pre-execute step with an empty body, so a JlAnalysisTabSel4 request shows nothing before it
 * starts.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class TabFourEmptyCallback implements PreExecuteCallback<String> {
   final JlAnalysisTabSel4 tabSel;

   TabFourEmptyCallback(JlAnalysisTabSel4 tabSel) {
      this.tabSel = tabSel;
   }

   @Override
   public final void onPreExecute() {
   }
}
