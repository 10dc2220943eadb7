/*
 * Stores a new progress dialog in pgView. A second start before the first is dismissed replaces
 * the reference, so only the newest dialog is the one the result callbacks dismiss.
 */
package com.brarevio.lottery.pay;

import com.brarevio.lottery.callback.PreExecuteCallback;
import com.brarevio.lottery.view.ProgressDialogUtil;

/**启动进度条*/
final class ProgressStartCallback implements PreExecuteCallback<String> {
    final YinlianYuyinActivity activity;

    ProgressStartCallback(YinlianYuyinActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onPreExecute(){
        activity.pgView = ProgressDialogUtil.showProgress(activity.context);
    }
}
