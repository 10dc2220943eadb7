package com.brarevio.lottery.adapter;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.listener.BaseCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

final class BankDeleteResultCallback implements ResultCallback {
    final BankDeleteConfirmListener parent;

    BankDeleteResultCallback(BankDeleteConfirmListener parent) {
        this.parent = parent;
    }

    /**
     * Dismisses the progress dialog; an empty, unreadable or refused result shows its error toast,
     * otherwise the success toast shows and update_banks is broadcast.
     */
    @Override
    public final void onResult(Object result) {
        ProgressDialogUtil.dismissProgress(parent.parent.adapter.progressDialog);
        if (parent.parent.adapter.listener != null) {
            BaseCallback callback = parent.parent.adapter.listener;
        }
        BaseDataModel reply = null;
        try {
            reply = new Gson().fromJson((String) result, BaseDataModel.class);
        } catch (JsonSyntaxException e) {
            // An unreadable body leaves reply null, as an empty one does.
        }
        if (reply == null || reply.status != 0) {
            AppUtils.showCenterToast(parent.parent.adapter.context, reply == null
                    ? parent.parent.adapter.context.getResources().getString(R.string.network_no_reply) : reply.msg);
            return;
        }
        AppUtils.showCenterToast(parent.parent.adapter.context, "删除成功");
        AppUtils.sendMsgBroadcast(parent.parent.adapter.context, "update_banks");
    }
}
