/*
 * Handles the push-configuration reply. It dismisses pgView and parses the reply into
 * activity.pushConfigData with the activity's shared Gson. Any session data is saved. On status 0
 * the model is stored in activity.pushConfig and also given to attentionPage. Exceptions are only
 * logged.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.PushMessageConfigModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

/**
 * 推送设置回调
 */
final class PushConfigCallback implements ResultCallback {
  final JcBifenzhiboActivity activity;

  PushConfigCallback(JcBifenzhiboActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object result) {
    String json = (String) result;
    ProgressDialogUtil.dismissProgress(activity.pgView);

    try {
      // Only an exact empty string gives the network toast. A null reply throws here and is caught
      // and logged below.
      if (!json.equals("")) {
        Log.e("iws", "pc:" + json);

        try {
          // The TypeToken gives Gson the generic type BaseDataModel<PushMessageConfigModel>. The
          // result is written straight into the activity's field.
          activity.pushConfigData = activity.gson.fromJson(json, new PushConfigTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
          Log.e("iws", "Feedback json转换错误 e:" + e);
        }
        if (activity.pushConfigData == null) {
          AppUtils.showCenterToast(activity.context, "获取消息列表异常");
        } else {
          // The session is saved before the status check, so it refreshes on any status.
          if (activity.pushConfigData.addition != null) {
            AppUtils.saveSession(activity.pushConfigData.addition.token,
                    activity.pushConfigData.addition.money, activity.pushConfigData.addition.points);
          }
          // Only status 0 replaces pushConfig. Any other status keeps the old config without
          // a message.
          if (activity.pushConfigData.status == 0) {
            activity.pushConfig = activity.pushConfigData.model;
            // attentionPage receives the same object that is stored in activity.pushConfig.
            activity.attentionPage.setPushConfig(activity.pushConfig);
          }
        }
      } else {
        AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.str_problem_network));
      }
    } catch (Exception e) {
      Log.e("iws", "acountdeatil e:" + e);
    }
  }
}
