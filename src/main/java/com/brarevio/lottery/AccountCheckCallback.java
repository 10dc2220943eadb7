/*
 * Handles the server reply to an account check for BindMobileActivity. It closes the progress
 * dialog, then parses the JSON string through AccountCheckTypeToken into a BaseDataModel. On
 * status 0 it switches the activity between its mobile-entry and code-entry layouts. It also sets
 * activity.hasVid, which BindMobileAccountCheckCallback later reads to choose its own branch.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

final class AccountCheckCallback implements ResultCallback {

    final BindMobileActivity activity;

    AccountCheckCallback(BindMobileActivity bindmobileactivity) {
        activity = bindmobileactivity;
    }
    @Override
    public final void onResult(Object obj) {
        String restult = (String) obj;
        // Dismissed first and outside the try, so the dialog closes on every path, including an
        // empty reply or an exception.
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            if (restult.equals("")) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.server_error));
                return;
            }
            AppUtils.debugLog(restult);
            // Starts non-null, so a JsonSyntaxException leaves this default model in place and
            // flow falls through to the status check instead of the null toast.
            BaseDataModel<Object> basedatamodel = new BaseDataModel<Object>();
            try {
                basedatamodel = (BaseDataModel<Object>) activity.gson.fromJson(restult, (new AccountCheckTypeToken(this)).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", (new StringBuilder("GetBackPassword ForgetPwdCheck json\u8f6c\u6362\u9519\u8bef e:")).append(e).toString());
            }
            if (basedatamodel == null) {
                AppUtils.showCenterToast(activity.context, "\u8bf7\u6c42\u68c0\u6d4b\u8d26\u53f7\u63a5\u53e3\u5f02\u5e38");
            } else if (basedatamodel.status == 0) {
                Map<String, Object> m = (Map<String, Object>) basedatamodel.model;
                // Gson reads JSON numbers inside a Map<String, Object> as Double, hence the cast.
                // A missing "result" key throws here, and the outer catch only logs it.
                double result = ((Double)m.get("result")).doubleValue();
                // Any positive value, such as 1.0, shows the code layout and sets hasVid. A value
                // of 0 or less keeps the mobile layout and clears hasVid.
                if (result > 0D) {
                    activity.hasVid = true;
                    activity.mobileLayout.setVisibility(View.GONE);
                    activity.codeLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.hasVid = false;
                    activity.mobileLayout.setVisibility(View.VISIBLE);
                    activity.codeLayout.setVisibility(View.GONE);
                }
            } else {
                AppUtils.showCenterToast(activity.context, basedatamodel.msg);
            }
        } catch (Exception e) {
            Log.e("iws", (new StringBuilder("GetBackPassword e:")).append(e).toString());
        }
    }
}
