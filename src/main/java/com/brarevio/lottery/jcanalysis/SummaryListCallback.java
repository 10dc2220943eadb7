/*
 * Renders the head-to-head match list into the owner's third section. It dismisses the progress
 * dialog, parses the JSON as BaseDataModel<MatchListModel>, refreshes the session from addition
 * and, on status 0, rebuilds oddsList3. With matches it shows a header, an HTML summary from
 * formatRecentSummary and one BetBriefingView holding the whole list. With none it shows
 * oddsFilterBar3 and a summary built from a null list. A non-zero status shows data.msg as a
 * toast.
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
 * 两队交锋比赛列表返回时的回调
 *
 */
final class SummaryListCallback implements ResultCallback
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
                Type type = new SummaryListTypeToken(this).getType();
                // A syntax error is only logged; data then stays null, and the load-failure toast
                // below handles it.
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

            if (data.status == 0)
            {
                // The list is cleared on both branches, so a reload replaces the previous
                // BetBriefingView instead of adding a second one.
                owner.oddsList3.removeAllViews();
                // 有数据
                if (data.model.list.size() > 0)
                {
                    // Only one of oddsFilterBar3 and oddsList3 is visible at a time. This branch
                    // hides the bar and shows the list; the else branch does the reverse.
                    owner.oddsFilterBar3.setVisibility(View.GONE);
                    owner.oddsList3.setVisibility(View.VISIBLE);

                    // 设置数据头
                    owner.recentHomeText
                            .setText(owner.dataModel.model.HomeTeamName.trim()
                                    + "vs"
                                    + owner.dataModel.model.GuestTeamName
                                    .trim());
                    // The summary is built from the home team's id, the whole list and
                    // owner.confrontCountFilter, with the first flag true; the per-team lists pass
                    // false.
                    owner.recentGuestText
                            .setText(Html.fromHtml(JcAnalysisTabSel1.formatRecentSummary(true,
                                    owner.dataModel.model.HomeTeamId,
                                    data.model.list, owner.confrontCountFilter)));

                    // The home team's name and id come before the guest's. TeamMatchListCallback
                    // swaps this order for the guest list.
                    BetBriefingView view = new BetBriefingView(owner.context,
                            owner.dataModel.model.HomeTeamName.trim(),
                            owner.dataModel.model.HomeTeamId,
                            owner.dataModel.model.GuestTeamName.trim(),
                            owner.dataModel.model.GuestTeamId, data.model.list);

                    owner.oddsList3.addView(view);
                }
                else
                {
                    // 无数据
                    owner.oddsList3.setVisibility(View.GONE);
                    owner.oddsFilterBar3.setVisibility(View.VISIBLE);

                    // 设置数据头
                    owner.recentHomeText
                            .setText(owner.dataModel.model.HomeTeamName.trim()
                                    + "vs"
                                    + owner.dataModel.model.GuestTeamName
                                    .trim());
                    // The same header and summary are still shown when there are no matches, but
                    // null is passed in place of the empty list.
                    owner.recentGuestText
                            .setText(Html.fromHtml(JcAnalysisTabSel1.formatRecentSummary(true,
                                    owner.dataModel.model.HomeTeamId, null,
                                    owner.confrontCountFilter)));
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

    SummaryListCallback(JcAnalysisTabSel1 tab)
    {
        owner = tab;
    }

    final JcAnalysisTabSel1 owner;
}
