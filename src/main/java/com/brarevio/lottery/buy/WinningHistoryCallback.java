/*
 * Handles the JSON string result of a winning-history query for one number. It closes the progress
 * dialog, parses the result into per-level statistics and rebuilds the activity's shared
 * winningStatistics list as six rows. It then shows a dialog listing those rows, with a summary of
 * first and second prize hits. A non-zero status shows the returned message as a toast instead. An
 * empty string, a parse failure or an empty list shows nothing. The activity, its context and its
 * progress view are all reached through host.
 */
package com.brarevio.lottery.buy;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarevio.lottery.R;
import com.brarevio.lottery.adapter.WinningStatisticAdapter;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.WinningStatisticModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.view.MessageDialog2;
import com.brarevio.lottery.view.NoScrollListView;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Iterator;

final class WinningHistoryCallback implements ResultCallback {
  final ContrastClickListener host;
  /**
   * The queried number, shown in the dialog as red/blue HTML.
   */
  private final String queryNumber;

  WinningHistoryCallback(ContrastClickListener host, String queryNumber) {
    this.host = host;
    this.queryNumber = queryNumber;
  }

  @Override
  public final void onResult(Object result) {
    String json = (String) result;
    // This is dismissed before any checks, so the progress dialog closes whatever the result
    // holds.
    ProgressDialogUtil.dismissProgress(this.host.activity.pgView);

    try {
      if (!"".equals(json)) {
        BaseDataModel dataModel = new BaseDataModel();

        try {
          // On a parse failure the error is only logged, and dataModel keeps the default instance
          // built above.
          Gson gson = (new GsonBuilder()).disableHtmlEscaping().create();
          dataModel = (BaseDataModel) gson
              .fromJson(json, (new WinningStatisticListToken(this)).getType());
        } catch (Exception e) {
          Log.e("iws", "获取对应号码的中奖历史 e:" + e);
        }

        if (dataModel != null) {
          if (dataModel.status == 0) {
            if (dataModel.model != null &&
                ((ArrayList) dataModel.model).size() > 0) {
              // The list is cleared only when the result carries rows, so an empty list leaves the
              // earlier rows in place.
              this.host.activity.winningStatistics.clear();

              // one empty row per prize level, filled from the response below
              for (int level = 1; level <= 6; ++level) {
                WinningStatisticModel levelModel = new WinningStatisticModel();
                levelModel.count = 0;
                levelModel.level = level;
                levelModel.winnumber = "";
                levelModel.date = "";
                // The digit becomes a level name by string replacement. For example, level 3
                // becomes "3" and then "三等". Each digit from 1 to 6 matches exactly one replace.
                levelModel.levelname = String.valueOf(level).replace("1", "一等")
                    .replace("2", "二等").replace("3", "三等")
                    .replace("4", "四等").replace("5", "五等")
                    .replace("6", "六等");
                this.host.activity.winningStatistics.add(levelModel);
              }

              Iterator iterator = ((ArrayList) dataModel.model).iterator();
              int secondPrizeCount = 0;
              int firstPrizeCount = 0;

              while (iterator.hasNext()) {
                WinningStatisticModel received =
                    (WinningStatisticModel) iterator.next();
                // Each received row overwrites the placeholder at index level - 1, so level 1
                // fills row 0. A repeated level keeps its last row. A level outside 1 to 6 throws,
                // and the outer catch handles it.
                WinningStatisticModel target =
                    this.host.activity.winningStatistics
                        .get(received.level - 1);
                target.count = received.count;
                target.date = received.date;
                target.winnumber = received.winnumber;
                // Only levels 1 and 2 feed the summary text.
                if (received.level == 1) {
                  firstPrizeCount = received.count;
                } else if (received.level == 2) {
                  secondPrizeCount = received.count;
                }
              }

              View dialogView = LayoutInflater.from(this.host.activity.context)
                  .inflate(R.layout.dialog_winning_history, null);
              NoScrollListView listView =
                  (NoScrollListView) dialogView.findViewById(R.id.common_list_view);
              TextView summaryView =
                  (TextView) dialogView.findViewById(R.id.winning_history_summary);
              TextView numberView =
                  (TextView) dialogView.findViewById(R.id.winning_history_number);
              listView.setAdapter(new WinningStatisticAdapter(
                  this.host.activity.context, this.host.activity.winningStatistics));
              numberView.setText(Html.fromHtml("查询号码: " +
                  AppUtils.toRedBlueHtml(this.queryNumber)));

              String issue;
              // The issue shown is the last entry of the current game's list, or empty text when
              // that list is null or empty.
              if (this.host.activity.currentGame.model.entity.list != null &&
                  this.host.activity.currentGame.model.entity.list.size() > 0) {
                issue = this.host.activity.currentGame.model.entity.list
                    .get(this.host.activity.currentGame.model.entity.list.size() -
                        1).issue;
              } else {
                issue = "";
              }

              // For example, counts 0 and 2 give the warning text with 一等奖0次 and 二等奖2次. Only when
              // both counts are zero is the no-win text used.
              if (firstPrizeCount == 0 && secondPrizeCount == 0) {
                summaryView.setText("截至" + issue +
                    "期, 该组号码历史上没有中出过一等奖或二等奖, 可以放心投注.");
              } else {
                summaryView.setText("截至" + issue + "期, 该组号码中过一等奖" + firstPrizeCount +
                    "次, 二等奖" + secondPrizeCount + "次, 投注请注意.");
              }

              // The close and 优惠套餐 buttons get NoOpDialogListener and ShowBrowserDialogListener,
              // each built with this callback.
              MessageDialog2
                  .showWithView(this.host.activity.context, "历史开奖查询", "关闭",
                      new NoOpDialogListener(this), "优惠套餐",
                      new ShowBrowserDialogListener(this), "历史开奖查询",
                      dialogView)
                  .show();
            }
          } else {
            AppUtils.showCenterToast(this.host.activity.context, dataModel.msg);
          }
        }
      }

    } catch (Exception e) {
      // Any failure after parsing, such as a level out of range or a missing view, is logged here,
      // and no dialog is shown.
      Log.e("iws", "getWinningStatistic e:" + e);
    }
  }
}
