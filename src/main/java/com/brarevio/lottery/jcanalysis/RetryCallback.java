/*
 * Before a request runs, shows a progress dialog and stores it in activity.pgView, but only while
 * activity.firstLoad is true, so other loads show none.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class RetryCallback implements PreExecuteCallback<String> {
   final JingjicaiAnalysisJLActivity activity;

   RetryCallback(JingjicaiAnalysisJLActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPreExecute() {
      if(this.activity.firstLoad) {
         this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);
      }

   }
}
