/*
 * Handles the reply to a follow toggle. After the blank and parse checks it saves any session. On
 * status 0 it treats activity.loading as the current followed state, shows the matching toast and
 * title icon, then flips that flag and sets needLoadData to 1. Any other status shows the server
 * message.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class FollowCallback implements ResultCallback {
    final JingjicaiAnalysisActivity activity;

    FollowCallback(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        BaseDataModel baseDataModel;
        String jsonString = (String) obj;
        // A fresh Gson with HTML escaping turned off is built for each reply instead of using the
        // activity's instance.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        try {
            if (TextUtil.isBlank(jsonString)) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.connect_failed));
                return;
            }
            try {
                baseDataModel = (BaseDataModel) gson.fromJson(jsonString, new FollowTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", " json转换错误 e: " + e);
                // A reply that is not JSON counts as no reply, like a JSON null result.
                baseDataModel = null;
            }
            if (baseDataModel == null) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.jc_jh_reserve_tip));
                return;
            }
            if (baseDataModel.addition != null) {
                // 如果返回了session就保存在本地
                AppUtils.saveSession(baseDataModel.addition.token, baseDataModel.addition.money, baseDataModel.addition.points);
            }
            if (baseDataModel.status == 0) {
                // Set to 1 on every successful toggle, whichever way the toggle went.
                activity.needLoadData = 1;
                // True means the match was followed, so success means it is now unfollowed: the
                // cancel toast ('follow cancelled, notifications stop') and the plain icon show.
                // False gives the success toast and the followed icon.
                if (activity.loading) {
                    AppUtils.showCenterToast(activity.context, "关注取消，停止通知");
                    activity.titleBackIcon.setImageResource(R.mipmap.ico_guanzhu);
                } else {
                    AppUtils.showCenterToast(activity.context, "关注成功，赛事将通知");
                    activity.titleBackIcon.setImageResource(R.mipmap.ico_yiguanzhu);
                }
                // Flipped only after a status-0 reply, so a failed request leaves the shown state
                // as it was.
                activity.loading = !activity.loading;
                return;
            }
            AppUtils.showCenterToast(activity.context, baseDataModel.msg);
        } catch (Exception e) {
            Log.e("iws", " loadData e:" + e);
        }
    }
}
