/*
 * Fills one team's recent-match section from a match-list response, with the section chosen by
 * tabType. Value 4 updates the home section: oddsList4, oddsTitle4 and oddsText4, with oddsTitle5
 * as its no-data marker. Value 5 updates the guest section: oddsList5, oddsTitle6 and oddsText5,
 * with oddsText6 as its no-data marker. Dismissal, the blank check, parsing, the session refresh
 * and the error toasts follow the same steps as in SummaryListCallback. Any other tabType leaves
 * every view unchanged, even on status 0.
 */
package com.brarevio.lottery.jcanalysis;

import android.text.Html;
import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.MatchListModel;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * 主队(4)或客队(5)近期比赛列表返回时的回调
 *
 */
final class TeamMatchListCallback implements ResultCallback
{

    @Override
    public final void onResult(Object result)
    {
        final String json = (String) result;
        // 关闭进度框
        ProgressDialogUtil.dismissProgress(owner.progressDialog);
        BaseDataModel<MatchListModel> data = null;
        try
        {
            if (TextUtil.isBlank(json))
            {// 得到空的数据
                AppUtils.showCenterToast(owner.context, owner.context
                        .getResources().getString(R.string.chatemptyerror));
                return;
            }

            try
            {
                // 不转义 HTML 字符
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                Type type = new MatchListTypeToken3(this).getType();
                // On a syntax error data stays null, and the check below turns that into the
                // load-failure toast.
                data = gson.fromJson(json, type);
            }
            catch (JsonSyntaxException e)
            {
                Log.e("iws", "HuodongActivity json\u8f6c\u6362\u9519\u8bef e: " + e);
            }
            if (data == null)
            {
                AppUtils.showCenterToast(owner.context, owner.getResources()
                        .getString(R.string.load_failure));
                return;
            }
            // 更新用户信息
            if (data.addition != null)
                AppUtils.saveSession(data.addition.token, data.addition.money,
                        data.addition.points);
            // A non-zero status skips both sections and shows data.msg instead.
            if (data.status == 0)
            {
                if (tabType == 4)
                {
                    // The list is cleared first, so a reload never leaves an old BetBriefingView
                    // beside the new one, and an empty result leaves the list with no children.
                    owner.oddsList4.removeAllViews();
                    // 有数据
                    if (data.model.list.size() > 0)
                    {
                        // In the home section oddsTitle5 acts as the no-data element: it is hidden
                        // when matches exist and shown when there are none.
                        owner.oddsTitle5.setVisibility(View.GONE);
                        owner.oddsList4.setVisibility(View.VISIBLE);
                        // 设置标题
                        owner.oddsTitle4.setText(owner.dataModel.model.HomeTeamName
                                .trim());

                        // The summary uses the home team's id and owner.homeCountFilter, which
                        // FirstTableListener sets before it reloads. The first flag is false here,
                        // where the head-to-head summary passes true.
                        owner.oddsText4.setText(Html.fromHtml(JcAnalysisTabSel1.formatRecentSummary(false,
                                owner.dataModel.model.HomeTeamId, data.model.list, owner.homeCountFilter)));

                        BetBriefingView view = new BetBriefingView(owner.context,
                                owner.dataModel.model.HomeTeamName.trim(),
                                owner.dataModel.model.HomeTeamId,
                                owner.dataModel.model.GuestTeamName.trim(),
                                owner.dataModel.model.GuestTeamId,
                                data.model.list);
                        owner.oddsList4.addView(view);
                    }
                    else
                    {
                        // 无数据
                        owner.oddsList4.setVisibility(View.GONE);
                        owner.oddsTitle5.setVisibility(View.VISIBLE);
                    }
                }
                else if (tabType == 5)
                {
                    // The guest section mirrors the home one using its own views; oddsText6 is the
                    // no-data element here.
                    owner.oddsList5.removeAllViews();
                    if (data.model.list.size() > 0)
                    {
                        owner.oddsText6.setVisibility(View.GONE);
                        owner.oddsList5.setVisibility(View.VISIBLE);
                        // 设置标题
                        owner.oddsTitle6.setText(owner.dataModel.model.GuestTeamName
                                .trim());

                        // The summary uses GuestTeamId and owner.guestCountFilter, which
                        // SecondTableListener sets before it reloads.
                        owner.oddsText5.setText(Html.fromHtml(JcAnalysisTabSel1.formatRecentSummary(false,
                                owner.dataModel.model.GuestTeamId, data.model.list, owner.guestCountFilter)));

                        // The teams are swapped relative to the home section, so the guest's name
                        // and id take the first-team slot.
                        BetBriefingView view = new BetBriefingView(owner.context,
                                owner.dataModel.model.GuestTeamName.trim(),
                                owner.dataModel.model.GuestTeamId,
                                owner.dataModel.model.HomeTeamName.trim(),
                                owner.dataModel.model.HomeTeamId,
                                data.model.list);
                        owner.oddsList5.addView(view);
                    }
                    else
                    {
                        // 无数据
                        owner.oddsList5.setVisibility(View.GONE);
                        owner.oddsText6.setVisibility(View.VISIBLE);
                    }
                }
            }
            else
            {
                AppUtils.showCenterToast(owner.context, data.msg);
            }

        }
        catch (Exception e)
        {
            Log.e("iws", "HuodongActivity loadData e:" + e);
        }
    }

    /**
     * tabType picks the section to update; only 4 and 5 have any effect.
     */
    TeamMatchListCallback(JcAnalysisTabSel1 tab, int tabType)
    {
        owner = tab;
        this.tabType = tabType;
    }

    private final int tabType;
    final JcAnalysisTabSel1 owner;

}
