/*
 * Handles the final bind reply for BindMobileActivity. The JSON is parsed through
 * BindMobileResultTypeToken into owner.userData. On status 0, the user model is published to
 * CbbApplication, the login token and source are cached, and a user-info broadcast is sent. The
 * hasPassword value set earlier then chooses between a set-password dialog and finishing the
 * activity.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class BindMobileResultCallback implements ResultCallback {

    final BindMobileActivity owner;

    BindMobileResultCallback(BindMobileActivity bindmobileactivity) {
        owner = bindmobileactivity;
    }
    @Override
    public final void onResult(Object obj) {
        String result = (String) obj;
        ProgressDialogUtil.dismissProgress(owner.pgView);
        if (result.equals("")) {
            AppUtils.showCenterToast(owner.context, owner.context.getResources().getString(R.string.server_error));
            return;
        }
        try {
            // Unlike the account-check handlers, a parse error sets userData to null, so a
            // malformed reply always ends in the failure toast.
            owner.userData = (BaseDataModel<UserModel>) owner.gson.fromJson(result, (new BindMobileResultTypeToken(this)).getType());
        } catch (JsonSyntaxException e) {
            Log.e("iws", (new StringBuilder("bindmobile json\u8f6c\u6362\u9519\u8bef e:")).append(e).toString());
            owner.userData = null;
        }
        if (owner.userData == null) {
            AppUtils.showCenterToast(owner.context, "\u7ed1\u5b9a\u8d26\u53f7\u5f02\u5e38");
            return;
        }
        // Saved before the status check, so a token, money and points sent along with a failed
        // bind still update the session.
        if (owner.userData.addition != null) {
            AppUtils.saveSession(owner.userData.addition.token, owner.userData.addition.money, owner.userData.addition.points);
        }
        if (owner.userData.status == 0) {
            CbbApplication.userModel = owner.userData.model;
            if (CbbApplication.userModel != null) {
                // Written only when a user model came back; the two keys store owner.token and
                // owner.from.
                AppUtils.putPreference(owner.context, "cache_otherloginid", owner.token);
                AppUtils.putPreference(owner.context, "cache_otherloginfrom", owner.from);
            }
            AppUtils.sendMsgBroadcast(owner.context, "update_userinfo");
            if (!owner.hasPassword) {
                MessageDialog2.showFull(owner.context, "\u7ed1\u5b9a\u6210\u529f", "\u8bbe\u7f6e\u624b\u673a\u5bc6\u7801\uff0c\u4ee5\u540e\u4f7f\u7528\u624b\u673a\u767b\u5f55", "\u53bb\u8bbe\u7f6e", new BindSetPasswordClickListener(this), "\u4ee5\u540e\u518d\u8bf4", new BindCancelClickListener(this), "\u7ed1\u5b9a\u6210\u529f", false).show();
                return;
            } else {
                owner.finish();
                return;
            }
        } else {
            AppUtils.showCenterToast(owner.context, owner.userData.msg);
            return;
        }
    }
}
