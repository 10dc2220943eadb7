/*
 * Reads a follow state from a JSON reply and sets the title icon and activity.dataLoaded to match
 * it. A blank reply shows a network toast. A reply with an addition refreshes the saved session
 * first. Any other exception is only logged.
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

final class AttentionStateCallback implements ResultCallback {
   final JingjicaiAnalysisJLActivity activity;

   AttentionStateCallback(JingjicaiAnalysisJLActivity activity) {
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
            // On a JsonSyntaxException, model keeps the empty BaseDataModel created above rather
            // than becoming null, so the checks below still run on it.
            model = (BaseDataModel)gson.fromJson(json, (new AttentionStateTypeToken(this)).getType());
         } catch (JsonSyntaxException e) {
            Log.e("iws", " json转换错误 e: " + e);
         }

         if(model.addition != null) {
            AppUtils.saveSession(model.addition.token, model.addition.money, model.addition.points);
         }

         // A non-zero status ends with no toast and no icon change.
         if(model.status == 0) {
            if(!((AttentionModel)model.model).ishave) {
               this.activity.titleIcon.setImageResource(R.drawable.jc_unfollowed_icon);
            } else {
               this.activity.titleIcon.setImageResource(R.drawable.jc_followed_icon);
            }

            // dataLoaded holds whether the item is followed; FollowToggleCallback reads it to pick
            // between cancel and follow, then flips it.
            this.activity.dataLoaded = ((AttentionModel)model.model).ishave;
            return;
         }
      } catch (Exception e) {
         // Any failure after the blank check, such as a null model field, is only logged and
         // leaves the icon unchanged.
         Log.e("iws", " loadData e:" + e);
         return;
      }
   }
}
