/*
 * Handles the reply to a follow or unfollow request for one match. The reply is parsed and any
 * session data in it is saved. On status 0 the callback shows a toast, flips matchModel.Attention
 * and updates the match list. The fly animation runs only when a match becomes followed.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.Bifenzhibo2Model;
import com.brarevio.lottery.model.BifenzhiboMatchModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 关注比赛回调
 */
final class AttentionResultCallback implements ResultCallback {
  private final BifenzhiboMatchModel matchModel;
  final JcBifenzhiboActivity activity;

  AttentionResultCallback(JcBifenzhiboActivity activity, BifenzhiboMatchModel matchModel) {
    this.activity = activity;
    this.matchModel = matchModel;
  }

  @Override
  public final void onResult(Object result) {
    String json = (String) result;
    // This empty model is replaced by the parse result. Only a blank reply skips parsing, and that
    // case shows the network toast.
    BaseDataModel<Bifenzhibo2Model> dataModel = new BaseDataModel<Bifenzhibo2Model>();
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    try {
      if (!TextUtil.isBlank(json)) {
        try {
          Type listType = new AttentionTypeToken(this).getType();
          // On a JsonSyntaxException dataModel is set to null. The reload toast therefore appears
          // both when parsing fails and when Gson itself returns null.
          dataModel = gson.fromJson(json, listType);
        } catch (JsonSyntaxException e) {
          Log.e("iws", "HuodongActivity json转换错误 e: " + e);
          dataModel = null;
        }

        if (dataModel == null) {
          AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.str_problem_reload));
        } else {
          if (dataModel.addition != null) {
            // The session is saved whatever the status, so failed requests still refresh token,
            // money and points.
            AppUtils.saveSession(dataModel.addition.token, dataModel.addition.money, dataModel.addition.points);
          }
          if (dataModel.status == 0) {
            // The flag is read before it is flipped, so the toast describes the action just done.
            // True means the match was followed and is now unfollowed.
            if (matchModel.Attention) {
              AppUtils.showCenterToast(activity.context, "关注取消，停止通知");
            } else {
              AppUtils.showCenterToast(activity.context, "关注成功，赛事将通知");
              activity.playFlyAnimation();
            }

            // The flag flips only on status 0. A non-zero status leaves it as it was and shows the
            // server message instead.
            matchModel.Attention = !matchModel.Attention;
            // On screen 2 the match is removed from attentionPage by ScheduleId. On any other
            // screen filterMatches runs instead.
            if (activity.scrollLayout.getCurrentScreen() == 2) {
              activity.attentionPage.removeMatch(matchModel.ScheduleId);
            } else {
              activity.filterMatches();
            }
          } else {
            AppUtils.showCenterToast(activity.context, dataModel.msg);
          }
        }
      } else {
        AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.str_problem_network));
      }
    } catch (Exception e) {
      Log.e("iws", "HuodongActivity loadData e:" + e);
    }
  }
}
