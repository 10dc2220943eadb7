/*
 * Finishes a password change: it closes the progress dialog, parses activity.responseText, which
 * PassWordRequest filled, into activity.responseData and acts on the status. The object passed to
 * onResult is not read. Status 0 clears the local login state, notifies other screens, restarts
 * push and closes with result 2; every other outcome only shows a toast.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class PassWordResultHandler implements ResultCallback {
    final PassWordActivity activity;

    PassWordResultHandler(PassWordActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onResult(Object obj) {
        ProgressDialogUtil.dismissProgress(activity.pgView);
        Log.e("iws", (new StringBuilder("rs:")).append(activity.responseText).toString());
        // responseText must be set before this runs; an empty string is treated as a connection
        // failure.
        if(activity.responseText.equals(""))
        {
            AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.pwd_msg_connect));
        }
        else
        {
            try
            {
                activity.responseData = (BaseDataModel)activity.gson.fromJson(activity.responseText, new PassWordTypeToken(this).getType());
            }
            catch (JsonSyntaxException e)
            {
                Log.e("iws", "PassWord json转换错误 e:" + e);
                // Cleared so that the null check below reports a parse failure instead of acting
                // on an earlier reply.
                activity.responseData = null;
            }
            if(activity.responseData== null)
            {
                AppUtils.showCenterToast(activity.context, "修改密码异常");
            }
            else
            {
                if(activity.responseData.addition!=null)
                {
                    // Saved before the status check, so session values that come with a rejected
                    // change are kept too.
                    AppUtils.saveSession(activity.responseData.addition.token, activity.responseData.addition.money, activity.responseData.addition.points);
                }

                if(activity.responseData.status ==0)
                {
                    AppUtils.putPreference(activity.context, "cache_password", activity.newPassword);
                    AppUtils.showCenterToast(activity.context, "修改密码成功");

                    // On success, the token, balance, points, user model,
                    // stored password and session are all reset.
                    CbbApplication.token = "";
                    CbbApplication.balance = 0.0F;
                    CbbApplication.points = 0;
                    CbbApplication.userModel= new UserModel();
                    AppUtils.removePreference(activity.context, "cache_password");
                    // Broadcast after the globals are cleared, so receivers see the reset token,
                    // balance and points.
                    AppUtils.sendMsgBroadcast(activity.context, "into_buyhall");
                    AppUtils.sendMsgBroadcast(activity.context, "into_usercenter");
                    CbbApplication.startPushService();
                    // Result code 2 is set before finish() so the calling activity receives it in
                    // onActivityResult.
                    activity.setResult(2);
                    activity.finish();
                }
                else
                {
                    AppUtils.showCenterToast(activity.context, activity.responseData.msg);
                }
            }
        }
    }
}
