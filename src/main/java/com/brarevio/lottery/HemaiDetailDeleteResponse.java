/*
 * Handles the reply of the delete (hide order) request. It closes the progress dialog, reports an
 * empty reply as a network failure, parses the JSON into the activity's shared actionResult and
 * saves any session data from the addition block. On status 0 it announces success, broadcasts
 * update_usermoney and closes the activity; any other status shows the server's msg.
 */
package com.brarevio.lottery;

import android.util.Log;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class HemaiDetailDeleteResponse implements ResultCallback {
    final HemaiDetailDeleteConfirm owner;

    HemaiDetailDeleteResponse(HemaiDetailDeleteConfirm owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        String response = (String) result;
        ProgressDialogUtil.dismissProgress(owner.owner.activity.pgView);
        if (response.equals("")) {
            AppUtils.showCenterToast(owner.owner.activity.context, owner.owner.activity.context.getResources().getString(R.string.notnetworking));
        } else {
            try {
                // A JsonSyntaxException clears actionResult, so a value left by an earlier action
                // on this page is not read as this reply.
                owner.owner.activity.actionResult = owner.owner.activity.gson.fromJson(response, new HemaiDetailDeleteTypeToken(this).getType());
            } catch (JsonSyntaxException e1) {
                Log.e("iws", "deleteorder json转换错误 e:" + e1);
                owner.owner.activity.actionResult = null;
            }

            if (owner.owner.activity.actionResult == null) {
                AppUtils.showCenterToast(owner.owner.activity.context, "删除订单异常");
            } else {
                // Only the session is saved here. Addition info, the user-info broadcast and the
                // balance label stay untouched, unlike in the buy and follow handlers.
                if (owner.owner.activity.actionResult.addition != null) {
                    AppUtils.saveSession(owner.owner.activity.actionResult.addition.token, owner.owner.activity.actionResult.addition.money, owner.owner.activity.actionResult.addition.points);
                }
                if (owner.owner.activity.actionResult.status == 0) {
                    AppUtils.showCenterToast(owner.owner.activity.context, "删除订单成功");
                    AppUtils.sendMsgBroadcast(owner.owner.activity.context, "update_usermoney");
                    // After a successful delete, the detail page is closed rather than reloaded.
                    owner.owner.activity.finish();
                } else {
                    AppUtils.showCenterToast(owner.owner.activity.context, owner.owner.activity.actionResult.msg);
                }
            }
        }
    }
}
