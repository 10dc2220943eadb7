/*
 * Shows a progress dialog before a request starts and stores it in the shared pgView field.
 * BankInfoCallback and PayResultCallback dismiss that field when the response arrives.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

/**启动进度条*/
final class PgViewStartCallback implements PreExecuteCallback<String> {
    final YinlianYuyinActivity activity;

    PgViewStartCallback(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onPreExecute(){
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
