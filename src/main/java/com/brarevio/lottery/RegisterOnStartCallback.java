/*
 * Before a register request starts, shows a progress dialog and stores it in the activity's pgView
 * so the handler for the reply can dismiss it, then makes topView focusable.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class RegisterOnStartCallback implements PreExecuteCallback<String> {
   final RegisterActivity activity;

   // 构造函数传递参数
   RegisterOnStartCallback(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPreExecute() {
      // 进度对话框
      this.activity.pgView = ProgressDialogUtil.showProgress(this.activity.context);   // 取得所在类RegisterActivity的成员
      this.activity.topView.setFocusable(true);
      this.activity.topView.setFocusableInTouchMode(true);
   }
}
