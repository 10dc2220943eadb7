/*
 * A pre-execute step with an empty body, so a JlAnalysisTabSel2 request shows nothing before it
 * starts.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class TabTwoEmptyCallback implements PreExecuteCallback<String> {
   final JlAnalysisTabSel2 tabSel;

   TabTwoEmptyCallback(JlAnalysisTabSel2 tabSel) {
      this.tabSel = tabSel;
   }

   @Override
   public final void onPreExecute() {
   }
}
