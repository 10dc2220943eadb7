/*
 * Before a request runs, shows a progress dialog and keeps it in tabSel.progressDialog; unlike
 * RetryCallback, it shows one on every call.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class TabOneLoadCallback implements PreExecuteCallback<String> {
   final JcAnalysisTabSel1 tabSel;

   TabOneLoadCallback(JcAnalysisTabSel1 tabSel) {
      this.tabSel = tabSel;
   }

   @Override
   public final void onPreExecute() {
      this.tabSel.progressDialog = ProgressDialogUtil.showProgress(this.tabSel.context);
   }
}
