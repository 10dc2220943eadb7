/*
 * A pre-execute step with an empty body, so a request given it shows nothing before it starts.
 */
package com.brarevio.lottery.jcanalysis;

import com.brarevio.lottery.callback.PreExecuteCallback;

final class EmptyStringCallback implements PreExecuteCallback<String> {
   final JingjicaiAnalysisJLActivity activity;

   EmptyStringCallback(JingjicaiAnalysisJLActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPreExecute() {
   }
}
