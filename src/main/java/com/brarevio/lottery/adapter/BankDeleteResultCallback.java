package com.brarevio.lottery.adapter;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.listener.BaseCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class BankDeleteResultCallback implements ResultCallback {
    final BankDeleteConfirmListener parent;

    BankDeleteResultCallback(BankDeleteConfirmListener parent) {
        this.parent = parent;
    }

    /**
     * Dismisses the progress dialog and then shows the success toast and broadcasts update_banks;
     * result is not read, so this happens for any result.
     */
    @Override
    public final void onResult(Object result) {
        ProgressDialogUtil.dismissProgress(parent.parent.adapter.progressDialog);
        if (parent.parent.adapter.listener != null) {
            BaseCallback callback = parent.parent.adapter.listener;
        }
        AppUtils.showCenterToast(parent.parent.adapter.context, "删除成功");
        AppUtils.sendMsgBroadcast(parent.parent.adapter.context, "update_banks");
    }
}
