/*
 * Handles the reply to the bank-branch list request for ReturnChargeActivity. It closes the
 * progress dialog, then parses the JSON through AdressListTypeToken. On status 0 it puts the
 * returned list into a new adapter on the branch spinner. An empty reply, a null result or a
 * non-zero status shows a centered toast, and any other exception is only logged.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.adapter.StringArrayAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.AdressModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class AdressListHandler implements ResultCallback {
    final ReturnChargeActivity owner;

    AdressListHandler(ReturnChargeActivity themActivity) {
        owner = themActivity;
    }

    /**
     * Fills the branch popup from the returned list. disArrayAdapter here holds the branch list, which
     * DistrictSelectListener reads back by position.
     */
    @Override
    public final void onResult(Object obj) {
        String str = (String) obj;
        // The dialog is dismissed before any check, so it closes on every path, including the
        // early return for an empty reply.
        ProgressDialogUtil.dismissProgress(owner.pgView);
        try {
            if (str.equals("")) {
                AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.network_no_reply));
                return;
            }
            AppUtils.debugLog(str);
            BaseDataModel<AdressModel> dataObj = new BaseDataModel();
            try {
                // If parsing throws, dataObj keeps the instance built just above rather than null,
                // so the null check below does not see that case.
                dataObj = (BaseDataModel) owner.gson.fromJson(str, new AdressListTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);
            }
            if (dataObj == null) {
                AppUtils.showCenterToast(owner.context, "请求检测账号接口异常");
            } else if (dataObj.status == 0) {
                // A fresh adapter replaces any branch list left from an earlier province or city,
                // and clearHighlight drops any old selection mark.
                owner.disArrayAdapter = new StringArrayAdapter(owner, dataObj.model.list);
                owner.disArrayAdapter.clearHighlight();
                owner.disSpinner.setItemAdapter(owner.disArrayAdapter);
            } else {
                AppUtils.showCenterToast(owner.context, dataObj.msg);
            }
        } catch (Exception e2) {
            Log.e("iws", "GetBackPassword e:" + e2);
        }
    }
}
