/*
 * Handles the reply to a check request made from ReturnChargeActivity. It closes the progress
 * dialog and parses the reply through ForgetPwdCheckTypeToken2. Only status and msg are read from
 * the result. Status 0 moves on to owner.verifyPayPassword. Any other outcome shows a toast or is
 * logged.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.AdressModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class ForgetPwdCheckHandler2 implements ResultCallback {
    final ReturnChargeActivity owner;

    ForgetPwdCheckHandler2(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        // Dismissed first so the dialog closes on every path, including the early return.
        ProgressDialogUtil.dismissProgress(owner.pgView);
        try {
            if (str.equals("")) {
                AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.network_no_reply));
                return;
            }
            AppUtils.debugLog(str);
            BaseDataModel<AdressModel> dataObj = new BaseDataModel();
            // A parse error clears the model, so the null check below reports it.
            try {
                dataObj = (BaseDataModel) owner.gson.fromJson(str, new ForgetPwdCheckTypeToken2(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);
                dataObj = null;
            }
            if (dataObj == null) {
                AppUtils.showCenterToast(owner.context, "请求检测账号接口异常");
            } else if (dataObj.status == 0) {
                // Only a status of 0 continues the flow to the pay-password step. The parsed model
                // is not used.
                owner.verifyPayPassword();
            } else {
                AppUtils.showCenterToast(owner.context, dataObj.msg);
            }
        } catch (Exception e2) {
            Log.e("iws", "GetBackPassword e:" + e2);
        }
    }
}
