/*
 * Handles the player-ranking response for BasketballMatchPlayerActivity. It closes the progress
 * dialog, parses the String into activity.playerData with PlayerTypeToken, and on status 0 refills
 * activity.players from the model list. It then refreshes the adapter and shows titleView only
 * when no rows remain. Failures end in a toast or a log line.
 */
package com.brarevio.lottery.leauge;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class PlayerDataCallback implements ResultCallback {

    PlayerDataCallback(BasketballMatchPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        String returnValue = (String)result;

        // 关闭对话框
        ProgressDialogUtil.dismissProgress(activity.pgView);

        // The dialog is dismissed before this check, so it closes on every path, blank responses
        // included.
        if (TextUtil.isBlank(returnValue)) {
            AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.NoNet));
        } else {
            //返回正常数据，解析json数据
            try {
                // On a JsonSyntaxException, playerData keeps the value from an earlier call.
                activity.playerData = (BaseDataModel)activity.gson.fromJson(returnValue, new PlayerTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws","basketball player json转换错误 e:"+e);
            }

            try {
                if (activity.playerData == null) {
                    // The error text includes AppUtils.getRankingTitle(activity.matchType), so the
                    // message names the current ranking type.
                    AppUtils.showCenterToast(activity.context, "获取篮球" + AppUtils.getRankingTitle(activity.matchType) + "数据异常");
                } else {

                    // 正常拿到数据
                    if (activity.playerData.status == 0) {
                        // Cleared first, so a successful response with an empty or missing list
                        // leaves no rows.
                        activity.players.clear();
                        if (activity.playerData.model != null && activity.playerData.model.list != null && activity.playerData.model.list.size() > 0) {
                            activity.players.addAll(activity.playerData.model.list);
                        }

                        activity.adapter.notifyDataSetChanged();
                        // Runs after the adapter refresh. titleView is visible only when players
                        // is empty.
                        activity.titleView.setVisibility(activity.players.size() > 0 ? View.GONE : View.VISIBLE);
                    } else {
                        AppUtils.showCenterToast(activity.context, activity.playerData.msg);
                    }
                }
            } catch (Exception e) {
                // Exceptions after parsing are only logged; no toast is shown.
                Log.e("iws","basketball player DataInit e:" + e);
            }
        }
    }

    final BasketballMatchPlayerActivity activity;
}
