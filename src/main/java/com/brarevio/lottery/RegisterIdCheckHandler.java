/*
 * Handles the lookup that yields a verification id. It closes the progress dialog, parses the
 * reply as a map-backed BaseDataModel and reads the model's "id". A positive id is stored in
 * activity.verificationId as a whole-number string and passed to activity.requestCodeById. An id
 * of zero or less, null data and a nonzero status each end in a toast.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

final class RegisterIdCheckHandler implements ResultCallback {
    final RegisterActivity activity;

    RegisterIdCheckHandler(RegisterActivity activity) {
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
                // An empty starting model keeps loginData non-null after a JsonSyntaxException, so
                // only a null from fromJson reaches the null toast.
                BaseDataModel<Map<String,Object>> loginData = new BaseDataModel<Map<String,Object>>();
                try
                {
                    loginData = activity.gson.fromJson(rs, new RegisterIdCheckTypeToken(this).getType());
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
                        // Gson reads JSON numbers inside a Map<String,Object> as Double, hence the
                        // cast; a missing or non-numeric id throws into the outer catch.
                        Double idNum = (Double)loginData.model.get("id");
                        if(idNum.doubleValue()>0)
                        {
                            //去除小数
                            String idStr = ""+idNum.longValue();
                            // Drops any fraction left in the text, so the id is sent as a
                            // whole number.
                            if(idStr.contains("."))
                            {
                                idStr=idStr.substring(0, idStr.indexOf("."));
                            }
                            // Example: an id of 12345.0 becomes "12345", which is stored on the
                            // activity and sent now.
                            activity.verificationId=idStr;
                            activity.requestCodeById(idStr);
                        }
                        else
                        {
                            AppUtils.showCenterToast(activity.context, "请求检测账号接口异常");
                        }
                    }
                    else
                    {
                        AppUtils.showCenterToast(activity.context, loginData.msg);
                    }
                }
            }
        } catch (Exception e) {
            // Errors from requestCodeById land here as well and are only logged.
            Log.e("iws", (new StringBuilder("GetBackPassword e:")).append(e).toString());
        }
    }
}
