package com.brarevio.lottery.adapter;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.listener.BaseCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;

final class SetDefaultBankResultCallback implements ResultCallback {
    final SetDefaultBankClickListener parent;

    SetDefaultBankResultCallback(SetDefaultBankClickListener parent) {
        this.parent = parent;
    }

    /**
     * Dismisses the progress dialog and then shows the success toast and broadcasts update_banks;
     * result is not read, so this happens for any result.
     */
    @Override
    public final void onResult(Object result) {
        ProgressDialogUtil.dismissProgress(parent.adapter.progressDialog);
        if (parent.adapter.listener != null) {
            BaseCallback callback = parent.adapter.listener;
        }
        AppUtils.showCenterToast(parent.adapter.context, "设置提款卡成功");
        AppUtils.sendMsgBroadcast(parent.adapter.context, "update_banks");
    }
}
