/*
 * Reads whether the current match is already followed and syncs the screen to it. The title icon
 * shows the followed or unfollowed state, and activity.loading takes the same value, which
 * FollowCallback later flips. A blank reply shows a toast; a non-zero status changes nothing.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.AttentionModel;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

final class FollowStatusCallback implements ResultCallback {
    final JingjicaiAnalysisActivity activity;

    FollowStatusCallback(JingjicaiAnalysisActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        BaseDataModel baseDataModel;
        String jsonString = (String) obj;
        BaseDataModel defaultModel = new BaseDataModel();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        try {
            if (TextUtil.isBlank(jsonString)) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.connect_failed));
                return;
            }
            try {
                baseDataModel = (BaseDataModel) gson.fromJson(jsonString, new FollowStatusTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", " json转换错误 e: " + e);
                // A parse failure falls back to an empty BaseDataModel, so the steps below run on
                // its default fields instead of returning early.
                baseDataModel = defaultModel;
            }
            if (baseDataModel.addition != null) {
                // 如果返回了session就保存在本地
                AppUtils.saveSession(baseDataModel.addition.token, baseDataModel.addition.money, baseDataModel.addition.points);
            }
            if (baseDataModel.status == 0) {
                // model is cast to AttentionModel, the type that FollowStatusTypeToken asks Gson
                // to build.
                if (!((AttentionModel) baseDataModel.model).ishave) {
                    activity.titleBackIcon.setImageResource(R.mipmap.ico_guanzhu);
                } else {
                    activity.titleBackIcon.setImageResource(R.mipmap.ico_yiguanzhu);
                }
                // loading keeps the followed state so the next follow reply knows which way it
                // toggled.
                activity.loading = ((AttentionModel) baseDataModel.model).ishave;
            }
        } catch (Exception e) {
            Log.e("iws", " loadData e:" + e);
        }
    }
}
