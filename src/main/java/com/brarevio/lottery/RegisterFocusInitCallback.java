/*
 * Before a register request runs, shows a progress dialog and keeps it in the activity's pgView
 * for the result handler to dismiss, then makes topView focusable, including in touch mode.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class RegisterFocusInitCallback implements PreExecuteCallback<String> {
   final RegisterActivity activity;

   RegisterFocusInitCallback(RegisterActivity activity) {
      this.activity = activity;   // 写入外部类对象
   }

   @Override
   public final void onPreExecute() {
      // 进度对话框
      this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);   // 取得外部类成员
      this.activity.topView.setFocusable(true);
      this.activity.topView.setFocusableInTouchMode(true);
   }
}
