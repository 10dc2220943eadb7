/*
 * Handles the reply to the set-default-card request. It closes the progress dialog and parses the
 * reply through SetDefaultBankTypeToken. On status 0 it moves the default flag in owner.bankList
 * to the card matching owner.bankId, then calls owner.verifyPayPassword. An empty reply, a parse
 * failure or a non-zero status shows a toast instead.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.Bank3Model;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class SetDefaultBankHandler implements ResultCallback {
    final ReturnChargeActivity owner;

    SetDefaultBankHandler(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        // Dismissed before any check, so the dialog closes even on the early return.
        ProgressDialogUtil.dismissProgress(owner.pgView);
        try {
            if (str.equals("")) {
                AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.network_no_reply));
                return;
            }
            AppUtils.debugLog(str);
            BaseDataModel<Object> dataObj = new BaseDataModel();
            try {
                dataObj = (BaseDataModel) owner.gson.fromJson(str, new SetDefaultBankTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);
                // Setting null here lets the null check below report a parse failure.
                dataObj = null;
            }
            if (dataObj == null) {
                AppUtils.showCenterToast(owner.context, "请求检测账号接口异常");
            } else if (dataObj.status == 0) {
                // Exactly the cards whose id equals bankId become default. For example, with ids
                // "12" and "34" and bankId "34", only the second is marked.
                for (Bank3Model bank3Model : owner.bankList) {
                    if (bank3Model.id.equals(owner.bankId)) {
                        bank3Model.isdefault = true;
                    } else {
                        bank3Model.isdefault = false;
                    }
                }
                // Runs after the flags are updated, so the next step sees the new default card.
                owner.verifyPayPassword();
            } else {
                AppUtils.showCenterToast(owner.context, dataObj.msg);
            }
        } catch (Exception e2) {
            Log.e("iws", "GetBackPassword e:" + e2);
        }
    }
}
