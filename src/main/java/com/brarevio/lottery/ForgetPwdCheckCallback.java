/*
 * Handles the forget-password check reply for BindMobileActivity. After closing the progress
 * dialog, it parses the JSON through ForgetPwdCheckTypeToken. On status 0 it goes straight to
 * activity.submitBind; on any other status it toasts the server message. Only the status matters
 * here; nothing is read from the model.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class ForgetPwdCheckCallback implements ResultCallback {

    final BindMobileActivity activity;

    ForgetPwdCheckCallback(BindMobileActivity bindmobileactivity) {
        activity = bindmobileactivity;
    }
    @Override
    public final void onResult(Object obj) {
        String restult = (String) obj;
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            if (restult.equals("")) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.server_error));
                return;
            }
            AppUtils.debugLog(restult);
            BaseDataModel<Object> basedatamodel = new BaseDataModel<Object>();
            try {
                basedatamodel = (BaseDataModel<Object>) activity.gson.fromJson(restult, (new ForgetPwdCheckTypeToken(this)).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", (new StringBuilder("GetBackPassword ForgetPwdCheck json\u8F6C\u6362\u9519\u8BEF e:")).append(e).toString());
                // Set to null on a parse error, so a malformed reply ends in the failure toast
                // rather than reaching the status check.
                basedatamodel = null;
            }
            if (basedatamodel == null) {
                AppUtils.showCenterToast(activity.context, "\u8BF7\u6C42\u68C0\u6D4B\u8D26\u53F7\u63A5\u53E3\u5F02\u5E38");
            } else if (basedatamodel.status == 0) {
                activity.submitBind();
            } else {
                AppUtils.showCenterToast(activity.context, basedatamodel.msg);
            }
        } catch (Exception e) {
            // Any other exception, including one thrown by submitBind, is only logged.
            Log.e("iws", (new StringBuilder("GetBackPassword e:")).append(e).toString());
        }
    }
}
