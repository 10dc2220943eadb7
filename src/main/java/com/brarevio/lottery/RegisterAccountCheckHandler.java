/*
 * Handles the account-existence check during registration. It closes the progress dialog, parses
 * the reply as a map-backed BaseDataModel and branches on the "isHave" flag. A new number moves on
 * to activity.requestSmsCode(), and a registered one gets a dialog whose button leads to login
 * through RegisterLoginRedirectListener. An empty reply, null data and a nonzero status each end
 * in a toast.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

final class RegisterAccountCheckHandler implements ResultCallback {
    final RegisterActivity activity;

    RegisterAccountCheckHandler(RegisterActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onResult(Object obj) {
        String rs = (String)obj;
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            if(rs.equals(""))
            {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.pwd_msg_connect));
            }
            else
            {
                AppUtils.debugLog(rs);
                // Starts as an empty model, so after a JsonSyntaxException it is still non-null
                // and the null check below only catches fromJson returning null.
                BaseDataModel<Map<String,Object>> loginData = new BaseDataModel<Map<String,Object>>();
                try
                {
                    loginData = activity.gson.fromJson(rs, new RegisterAccountCheckTypeToken(this).getType());
                }
                catch (JsonSyntaxException e)
                {
                    Log.e("iws", "GetBackPassword ForgetPwdCheck json转换错误 e:" + e);
                }

                if(loginData== null)
                {
                    AppUtils.showCenterToast(activity.context, "请求检测账号接口异常");
                }
                else
                {
                    if(loginData.status==0)
                    {
                        // isHave must be present and a Boolean; a missing key throws on unboxing,
                        // which the outer catch only logs, so no toast is shown.
                        if(!((Boolean)loginData.model.get("isHave")).booleanValue())
                        {
                            activity.requestSmsCode();
                        }
                        else
                        {
                            // The message names activity.mobile, and the only listener passed is
                            // RegisterLoginRedirectListener.
                            MessageDialog2.showFull(
                                    activity.context,
                                    "",
                                    String.valueOf(activity.mobile) + "号已在星运注册。\n马上登录?",
                                    "去登录",
                                    new RegisterLoginRedirectListener(this),
                                    null,
                                    null,
                                    null,
                                    false).show();
                        }
                    }
                    else
                    {
                        AppUtils.showCenterToast(activity.context, loginData.msg);
                    }

                }
            }
        } catch (Exception e) {
            // Also catches errors from requestSmsCode or from building the dialog, so a failure
            // there leaves only a log line.
            Log.e("iws", (new StringBuilder("GetBackPassword e:")).append(e).toString());
        }
    }
}
