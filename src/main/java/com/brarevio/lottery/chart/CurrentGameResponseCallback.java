/*
 * Applies a current-game response to the activity. It clears refreshFlag, parses the JSON into
 * gameDataModel, copies the entity status into gameModel.st and updates the status and countdown
 * views. Status 4 shows a fixed status string and clears the countdown. Any other status shows the
 * issue deadline and the time left from ticks. Any exception, including one from a null result, is
 * logged and dropped.
 */
package com.brarevio.lottery.chart;

import android.text.Html;
import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.CurrentGameData;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.IssueUtils;
import com.brarevio.lottery.uitl.TimeUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;

final class CurrentGameResponseCallback
  implements ResultCallback
{
  CurrentGameResponseCallback(TrendChartsAllOmissionActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object data)
  {
    String result = (String)data;
    try
    {
    	// Cleared before anything else so RefreshHandler, which skips while refreshFlag is true,
    	// can refresh again even if parsing below fails.
    	this.activity.refreshFlag = false;
      if (!result.equals(""))
      {
        try {
        	this.activity.gameDataModel = (BaseDataModel<CurrentGameData>)this.activity.gson.fromJson(result, new CurrentGameTypeToken(this).getType());
        } catch (JsonSyntaxException e) {
          Log.e("iws", "CurrentGameData json\u8f6c\u6362\u9519\u8bef e:" + e);
        }

        if (this.activity.gameDataModel != null)
          if (this.activity.gameDataModel.status == 0)
          {
            if (this.activity.gameDataModel.model.entity != null)
            {
              this.activity.gameModel.st = this.activity.gameDataModel.model.entity.status;
              if (this.activity.gameDataModel.model.entity.list != null)
              {
            	  // countdownSeconds is only updated when the entity carries a list. The list is
            	  // then reversed in place, so later readers see it in flipped order.
            	  this.activity.countdownSeconds = this.activity.gameDataModel.model.entity.ticks;
                Collections.reverse(this.activity.gameDataModel.model.entity.list);
              }
              if (this.activity.gameModel.st == 4)
              {
                String str1 = this.activity. context.getResources().getString(R.string.str_GameData_desc_6);
                String str2 ="";
                // Only games that are neither Poker3 nor K3 get the status wrapped in a colored
                // font tag. str2 stays empty in every case, so the countdown text is cleared.
                if ((!AppUtils.isPoker3(this.activity.gameModel.gameCode)) && (!AppUtils.isK3Game(this.activity.gameModel.gameCode))){
                	str1 = "<font color=\"#d24c0a\">" + str1 + "</font>";
                	 str2 = "";
                }
                	
               
                this.activity.statusText.setText(Html.fromHtml(str1));
                this.activity.countdownText.setText(Html.fromHtml(str2));
              }
              else
              {
                // Builds "距<formatted issue>截止:" for the status line and the remaining time from
                // ticks for the countdown; both pass through Html.fromHtml.
                String str1 = "距" + IssueUtils.formatIssue(this.activity.gameDataModel.model.entity.issue, this.activity.gameModel.gameCode) + "截止:";
                String str2 = TimeUtil.formatRemainTime(this.activity.gameDataModel.model.entity.ticks);
                this.activity.statusText.setText(Html.fromHtml(str1));
                this.activity.countdownText.setText(Html.fromHtml(str2));
              }
            }
          }
          else
            AppUtils.showCenterToast(this.activity.context, this.activity.gameDataModel.msg);
      }
    }
    catch (Exception exception)
    {
      Log.e("iws", "CurrentGameData e:" + exception);
    }
  }
  
  final TrendChartsAllOmissionActivity activity;
}
