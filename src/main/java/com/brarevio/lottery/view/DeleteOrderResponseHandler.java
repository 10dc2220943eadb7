/*
 * Processes the batch delete reply. It closes the progress dialog and parses the JSON into the
 * view's shared emptyModel. It then stores any session data the server sent, and on status 0
 * leaves delete mode and reloads the user data; otherwise a toast reports the problem.
 */
package com.brarevio.lottery.view;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

final class DeleteOrderResponseHandler implements ResultCallback {
    final DeleteConfirmListener parent;

    DeleteOrderResponseHandler(DeleteConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(Object result) {
        String response = (String)result;
        // The dialog opened by DeleteStartCallback is dismissed first so it closes on every
        // outcome, including an empty or malformed reply.
        ProgressDialogUtil.dismissProgress(this.parent.parent.view.progressDialog);
        // An empty reply is reported as no answer from the network.
        if(response.equals("")) {
            AppUtils.showCenterToast(this.parent.parent.view.context, this.parent.parent.view.context.getResources().getString(R.string.network_no_reply));
        } else {
            try {
                // If parsing throws, emptyModel is set to null, and the null check below reports
                // it.
                this.parent.parent.view.emptyModel = (BaseDataModel)this.parent.parent.view.gson.fromJson(response, new DeleteOrderTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", "deleteorder json转换错误 e:" + e);
                this.parent.parent.view.emptyModel = null;
            }

            if(this.parent.parent.view.emptyModel == null) {
                AppUtils.showCenterToast(this.parent.parent.view.context, "删除订单异常");
            } else {
                // Session token, money and points are saved before the status check, so they are
                // kept even when the delete itself failed.
                if(this.parent.parent.view.emptyModel.addition != null) {
                    AppUtils.saveSession(this.parent.parent.view.emptyModel.addition.token, this.parent.parent.view.emptyModel.addition.money, this.parent.parent.view.emptyModel.addition.points);
                }

                // Only status 0 counts as success; any other status shows the server's msg text.
                if(this.parent.parent.view.emptyModel.status == 0) {
                    AppUtils.showCenterToast(this.parent.parent.view.context, "删除订单成功");
                    this.parent.parent.view.toggleDeleteMode();
                    this.parent.parent.view.loadUserData(true);
                } else {
                    AppUtils.showCenterToast(this.parent.parent.view.context, this.parent.parent.view.emptyModel.msg);
                }
            }
        }

    }
}
