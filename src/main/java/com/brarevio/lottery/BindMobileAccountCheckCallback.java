/*
 * Handles the reply to the account-existence check in the bind-mobile flow. The JSON is parsed
 * through BindMobileAccountCheckTypeToken into a map. Its "isHave" flag, together with
 * activity.hasVid set by AccountCheckCallback, picks one of four outcomes: bind at once, request
 * an SMS code, ask for the login password, or, when "isFinite" is also true, switch to code mode.
 * Each outcome sets hasPassword or codeMode, which later steps read.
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

final class BindMobileAccountCheckCallback implements ResultCallback {

    final BindMobileActivity activity;

    BindMobileAccountCheckCallback(BindMobileActivity bindmobileactivity) {
        activity = bindmobileactivity;
    }
    @Override
    public final void onResult(Object obj) {
        String restult = (String) obj;
        // Closed before any parsing, so every outcome, including an empty reply or an exception,
        // leaves no dialog open.
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            if(restult.equals("")) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.server_error));
                return;
            }
            AppUtils.debugLog(restult);
            // Kept non-null on a JsonSyntaxException, so a malformed reply falls through to the
            // status check instead of the null toast.
            BaseDataModel<Object> basedatamodel = new BaseDataModel<Object>();
            try {
                basedatamodel = (BaseDataModel<Object>) activity.gson.fromJson(restult, (new BindMobileAccountCheckTypeToken(this)).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", (new StringBuilder("GetBackPassword ForgetPwdCheck json\u8f6c\u6362\u9519\u8bef e:")).append(e).toString());
            }
            if (basedatamodel == null) {
                AppUtils.showCenterToast(activity.context, "\u8bf7\u6c42\u68c0\u6d4b\u8d26\u53f7\u63a5\u53e3\u5f02\u5e38");
            } else if (basedatamodel.status == 0) {
                @SuppressWarnings("unchecked")
                Map<String, Object> m = (Map<String, Object>) basedatamodel.model;
                // Gson reads JSON booleans in a map as Boolean. A missing "isHave" key throws
                // here, and the outer catch only logs it, with no toast.
                boolean haveAccount = ((Boolean)m.get("isHave")).booleanValue();
                if (!haveAccount) {
                    // No account exists, so hasPassword is false; BindMobileResultCallback then
                    // offers the set-password dialog after a successful bind.
                    activity.hasPassword = false;

                    // Without hasVid, the labels are hidden and the bind is submitted directly.
                    // With hasVid, the mode views are shown, the code views are hidden, and an SMS
                    // code is requested first.
                    if (!activity.hasVid) {
                        activity.passwordLabel.setVisibility(View.GONE);
                        activity.mobileLabel.setVisibility(View.GONE);
                        activity.submitBind();
                    } else {
                        activity.passwordModeView.setVisibility(View.VISIBLE);
                        activity.codeModeView.setVisibility(View.VISIBLE);
                        activity.codeHintView.setVisibility(View.GONE);
                        activity.codeInputView.setVisibility(View.GONE);

                        activity.requestSmsCode();
                    }
                } else {
                    // The account exists, so hasPassword is true in every branch below; a
                    // successful bind then finishes the activity instead of prompting.
                    activity.hasPassword = true;
                    if (!activity.hasVid) {
                        AppUtils.showCenterToast(activity.context, activity.mobile+"号已在星河注册。请填写登录密码进行绑定");
                        activity.passwordLabel.setVisibility(View.VISIBLE);
                        activity.mobileLabel.setVisibility(View.VISIBLE);
                    } else {
                        // Read only when hasVid is true. If isFinite is true, the SMS-code path
                        // runs with codeMode true. Otherwise codeMode is false and codeHintView
                        // and codeInputView replace the mode views.
                        boolean haveFinite = ((Boolean)m.get("isFinite")).booleanValue();
                        if (haveFinite) {
                            activity.codeMode = true;

                            activity.passwordModeView.setVisibility(View.VISIBLE);
                            activity.codeModeView.setVisibility(View.VISIBLE);
                            activity.codeHintView.setVisibility(View.GONE);
                            activity.codeInputView.setVisibility(View.GONE);

                            activity.requestSmsCode();
                        } else {
                            AppUtils.showCenterToast(activity.context, activity.mobile+"号已在星河注册。请填写登录密码进行绑定");
                            activity.codeMode = false;

                            activity.passwordModeView.setVisibility(View.GONE);
                            activity.codeModeView.setVisibility(View.GONE);
                            activity.codeHintView.setVisibility(View.VISIBLE);
                            activity.codeInputView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                AppUtils.showCenterToast(activity.context, basedatamodel.msg);
            }
        } catch (Exception e) {
            Log.e("iws", (new StringBuilder("GetBackPassword e:")).append(e).toString());
        }
    }
}
