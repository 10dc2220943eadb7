/*
 * Handles the raw string returned by the avatar upload. It dismisses the progress dialog, parses
 * the text with Gson through AvatarUploadTypeToken, and on success shows the new image in the
 * activity's avatar view.
 */
package com.brarevio.lottery;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;

import java.util.HashMap;

final class AvatarUploadResponseHandler implements ResultCallback {
    final UserInfoActivity activity;

    AvatarUploadResponseHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        String s = (String) obj;
        ProgressDialogUtil.dismissProgress(activity.pgView);
        // A blank reply is treated as a failed request and gets the generic failure toast.
        if (TextUtil.isBlank(s)) {
            AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.req_fail_warning));
            return;
        }

        BaseDataModel baseDataModel = null;
        // Any parse exception is swallowed, which leaves baseDataModel null so the next check
        // reports it.
        try {
            baseDataModel = (BaseDataModel) activity.gson.fromJson(s, new AvatarUploadTypeToken(this).getType());
        } catch (Exception ignored) {
        }

        if (baseDataModel == null) {
            AppUtils.showCenterToast(activity.context, "上传头像异常");
            return;
        }

        // A nonzero status means the server refused the upload, and its msg is shown as is.
        if (baseDataModel.status != 0) {
            AppUtils.showCenterToast(activity.context, baseDataModel.msg);
        } else if (baseDataModel.model != null) {
            // If the map has no url key, toString throws and the catch skips the view updates, but
            // the broadcast below is still sent.
            try {
                activity.imageLoader.display(activity.avatarView, ((HashMap) baseDataModel.model).get("url").toString());
                activity.avatarView.setTag(((HashMap) baseDataModel.model).get("url").toString());
                activity.hasAvatar = TextUtil.isNotBlank(((HashMap) baseDataModel.model).get("url").toString());
            } catch (Exception ignored) {
            }

            AppUtils.sendMsgBroadcast(activity.context, "update_justmoney");
        }
    }
}
