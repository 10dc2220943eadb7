/*
 * Handles the reply to a follow or unfollow request. It parses the JSON, saves any session
 * addition, and on status 0 sets needLoadData to 1, toasts and swaps the title icon by the old
 * state, then flips activity.dataLoaded. A blank reply or a failed parse shows a toast, and a
 * non-zero status shows the server's msg.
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

final class FollowToggleCallback implements ResultCallback {
   final JingjicaiAnalysisJLActivity activity;

   FollowToggleCallback(JingjicaiAnalysisJLActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResult(Object result) {
      String json = (String)result;
      BaseDataModel model = new BaseDataModel();
      Gson gson = (new GsonBuilder()).disableHtmlEscaping().create();

      try {
         if(TextUtil.isBlank(json)) {
            AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.network_no_reply));
            return;
         }

         try {
            model = (BaseDataModel)gson.fromJson(json, (new FollowToggleTypeToken(this)).getType());
         } catch (JsonSyntaxException e) {
            Log.e("iws", " json转换错误 e: " + e);
            model = null;
         }

         // Both a parse failure and Gson returning null end here.
         if(model == null) {
            AppUtils.showCenterToast(this.activity.context, this.activity.context.getResources().getString(R.string.data_parse_failed));
            return;
         }

         if(model.addition != null) {
            AppUtils.saveSession(model.addition.token, model.addition.money, model.addition.points);
         }

         if(model.status == 0) {
            this.activity.needLoadData = 1;
            // dataLoaded still holds the state before this toggle: true means the request just
            // cancelled the follow, so the unfollowed icon is shown.
            if(this.activity.dataLoaded) {
               AppUtils.showCenterToast(this.activity.context, "关注取消，停止通知");
               this.activity.titleIcon.setImageResource(R.drawable.jc_unfollowed_icon);
            } else {
               AppUtils.showCenterToast(this.activity.context, "关注成功，赛事将通知");
               this.activity.titleIcon.setImageResource(R.drawable.jc_followed_icon);
            }

            // Flipping after the icon update keeps dataLoaded in step with the icon for the next
            // toggle; false becomes true after a follow succeeds.
            this.activity.dataLoaded = !this.activity.dataLoaded;
            return;
         }

         AppUtils.showCenterToast(this.activity.context, model.msg);
      } catch (Exception e) {
         // Any other failure, such as a null field in the parsed model, is only logged and leaves
         // dataLoaded and the icon unchanged.
         Log.e("iws", " loadData e:" + e);
      }
   }
}
