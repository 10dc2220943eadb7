/*
 * Parses the login reply with Gson as a BaseDataModel of UserModel. Session and addition info are
 * stored whenever addition is present, before status is looked at. Only status 0 then sets
 * CbbApplication.userModel, broadcasts update_userinfo and uploads the push client id. A null,
 * empty or unparsable reply changes nothing else, and the last two cases leave only a log line.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;
import android.util.Log;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * Saves the session and the user of a successful automatic login and then binds the push
 * client id. A failed login is only logged: the user stays logged out.
 */
final class AutoLoginResult implements ResultCallback {
    private final Context context;

    AutoLoginResult(Context context) {
        this.context = context;
    }

    @Override
    public final void onResult(Object pCallbackValue) {
        String resultJsonStr = (String) pCallbackValue;
        // A missing or empty reply ends here silently, with no log line, unlike a non-zero status.
        if (resultJsonStr == null || resultJsonStr.equals("")) {
            return;
        }
        try {
            // The TypeToken keeps the generic argument, so model is built as a UserModel rather
            // than a generic map.
            BaseDataModel<UserModel> resultEntity = new GsonBuilder().disableHtmlEscaping().create().fromJson(resultJsonStr,
                    new TypeToken<BaseDataModel<UserModel>>(){}.getType());
            if (resultEntity == null) {
                return;
            }
            if (resultEntity.addition != null) {
                AppUtils.saveSession(resultEntity.addition.token, resultEntity.addition.money, resultEntity.addition.points);
                AppUtils.setAdditionInfo(resultEntity.addition);
            }
            if (resultEntity.status == 0) {
                CbbApplication.userModel = resultEntity.model;
                // userModel is assigned before the broadcast, so whatever handles update_userinfo
                // already sees the new user.
                AppUtils.sendMsgBroadcast(context, "update_userinfo");
                AppUtils.uploadPushClientId(context);
            } else {
                Log.v("iws", "AutoLogin status = " + resultEntity.status + " " + resultEntity.msg);
            }
        } catch (Exception e) {
            Log.e("iws", "AutoLogin e:" + e);
        }
    }
}
