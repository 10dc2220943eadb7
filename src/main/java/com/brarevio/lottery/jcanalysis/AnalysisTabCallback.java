/*
 * Turns a server reply into the home or guest match-history panel of a JcAnalysisTabSel1 tab. The
 * reply is parsed into a BaseDataModel<MatchListModel>, and any session data in it is saved. On
 * status 0 the panel chosen by type is rebuilt. The progress dialog is dismissed first, whatever
 * the outcome. Parse, status and network failures end in a toast. Any other exception is only
 * logged.
 */
package com.brarevio.lottery.jcanalysis;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MatchListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 分析标签页回调类
 * 用于处理标签页加载完成后的回调，根据类型更新不同标签页的数据显示
 */
final class AnalysisTabCallback implements ResultCallback {
  /**
   * Picks the panel: 1 rebuilds the home history and 2 rebuilds the guest history. Any other value
   * leaves both panels untouched, even on status 0.
   */
  private final int type;
  final JcAnalysisTabSel1 tab;

  AnalysisTabCallback(JcAnalysisTabSel1 jcanalysistabsel1, int type) {
    tab = jcanalysistabsel1;
    this.type = type;
  }

  /**
   * 处理标签页加载完成后的回调
   * @param result 从服务器返回的JSON字符串
   */
  @Override
  public final void onResult(Object result) {
    String json = (String) result;
    // 隐藏进度对话框
    ProgressDialogUtil.dismissProgress(tab.progressDialog);
    // Catches exceptions thrown while the views are updated, for example a null model, list or
    // team name, and only logs them. No toast is shown in that case.
    try {
      // 检查返回的JSON是否有效
      if (!TextUtil.isBlank(json)) {
        BaseDataModel<MatchListModel> dataModel = null;
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        try {
          // 将JSON字符串转换为数据模型对象
          Type homeListType = new MatchListTypeToken2(this).getType();
          dataModel = gson.fromJson(json, homeListType);
        } catch (JsonSyntaxException e) {
          // JSON解析错误处理
          Log.e("iws", "HuodongActivity json转换错误 e: " + e);
        }

      // dataModel is still null here when parsing threw, or when Gson returned null for a reply
      // such as "null".
      if (dataModel == null) {
        // 数据模型为空，显示加载错误提示
        AppUtils.showCenterToast(tab.context, tab.getResources().getString(R.string.str_problem_reload));
      } else {
        // 保存用户会话信息
        if (dataModel.addition != null) {
          // The session is saved before the status check, so error replies also refresh token,
          // money and points.
          AppUtils.saveSession(dataModel.addition.token, dataModel.addition.money, dataModel.addition.points);
        }
        if (dataModel.status == 0) {
          // 根据类型更新不同的标签页数据
          if (type == 1) {
            // 更新主队历史数据标签页
            tab.homeHistoryList.removeAllViews();
            // Clearing the container first means repeated callbacks replace the table instead of
            // stacking a new one under the old.
            if (dataModel.model.list.size() > 0) {
              // 有数据时显示列表视图
              tab.homeHistoryEmpty.setVisibility(View.GONE);
              tab.homeHistoryList.setVisibility(View.VISIBLE);
              // Team names and ids come from the match already held by the tab (tab.dataModel),
              // not from this reply. Only the history list comes from the reply.
              tab.homeTeamName.setText(tab.dataModel.model.HomeTeamName.trim());
              // formatSummary gets the home team id, the reply list and homeCountFilter.
              // Html.fromHtml renders the markup it returns into styled text.
              tab.homeHistoryText.setText(Html.fromHtml(tab.formatSummary(false,tab.dataModel.model.HomeTeamId, dataModel.model.list,tab.homeCountFilter)));
              // 创建并添加比赛结果表格视图
              MatchResultTableView homeHistoryTable = new MatchResultTableView(tab.context, tab.dataModel.model.HomeTeamName.trim(),tab.dataModel.model.HomeTeamId,tab.dataModel.model.GuestTeamName.trim(),tab.dataModel.model.GuestTeamId,0,tab.dataModel.model.MatchTime, dataModel.model.list);
              tab.homeHistoryList.addView(homeHistoryTable);
            } else {
              // 无数据时显示空状态提示
              tab.homeHistoryList.setVisibility(View.GONE);
              // An empty list hides the table container and shows the empty-state view instead.
              tab.homeHistoryEmpty.setVisibility(View.VISIBLE);
            }
          } else if (type == 2) {
            // 更新客队历史数据标签页
            tab.guestHistoryList.removeAllViews();
            if (dataModel.model.list.size() > 0) {
              // 有数据时显示列表视图
              tab.guestHistoryEmpty.setVisibility(View.GONE);
              tab.guestHistoryList.setVisibility(View.VISIBLE);
              tab.guestTeamName.setText(tab.dataModel.model.GuestTeamName.trim());
              // Same summary step as the home branch, with the guest team id and guestCountFilter.
              tab.guestHistoryText.setText(Html.fromHtml(tab.formatSummary(false,tab.dataModel.model.GuestTeamId, dataModel.model.list,tab.guestCountFilter)));
              // 创建并添加比赛结果表格视图
              MatchResultTableView awayHistoryTable = new MatchResultTableView(tab.context, tab.dataModel.model.GuestTeamName.trim(),tab.dataModel.model.GuestTeamId,tab.dataModel.model.HomeTeamName.trim(),tab.dataModel.model.HomeTeamId,0,tab.dataModel.model.MatchTime, dataModel.model.list);
              tab.guestHistoryList.addView(awayHistoryTable);
            } else {
              // 无数据时显示空状态提示
              tab.guestHistoryList.setVisibility(View.GONE);
              // With no guest history the container is hidden and guestHistoryEmpty is shown.
              tab.guestHistoryEmpty.setVisibility(View.VISIBLE);
            }
          }
        } else {
          // 服务器返回错误状态，显示错误消息
          AppUtils.showCenterToast(tab.context, dataModel.msg);
          }
        }
      } else {
        // 网络返回空数据，显示网络问题提示
        AppUtils.showCenterToast(tab.context, tab.context.getResources().getString(R.string.str_problem_network));
      }
    } catch (Exception e) {
      // 捕获其他异常
      Log.e("iws", "HuodongActivity loadData e:" + e);
    }
  }
}
