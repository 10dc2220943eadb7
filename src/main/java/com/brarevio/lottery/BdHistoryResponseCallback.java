/*
 * Turns the BD history response into date groups for LotteryOpenJcBdHistoryActivity. It resets the
 * list and the progress dialog, parses the text with Gson into dataModel, saves session data,
 * groups matches by date into groupTitles and groupItems, and expands the group for the server
 * date. On the first successful load it also fills issues and builds the IssueAdapter that the
 * refresh click listener and expandAdapter's issue filter rely on.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.jcanalysis.IssueAdapter;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.LotteryOpenJcJzJlHistoryListModel;
import com.brarevio.lottery.model.LotteryOpenJcJzJlModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TimeUtil;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class BdHistoryResponseCallback
        implements ResultCallback
{
    BdHistoryResponseCallback(LotteryOpenJcBdHistoryActivity lotteryopenjcbdhistoryactivity) {
        activity = lotteryopenjcbdhistoryactivity;
    }

    @Override
    public final void onResult(Object obj)
    {
        // Fallback flag: stays 1 when no group matches the server date, so the first group is
        // expanded instead.
        int i = 1;
        String s = (String)obj;
        // The refresh header and the progress dialog are finished before any parsing, so every
        // early return below leaves the screen unblocked.
        activity.refreshView.onHeaderRefreshComplete();
        ProgressDialogUtil.dismissProgress(activity.pgView);
        if(activity.groupTitles != null)
            activity.groupTitles.clear();
        if(activity.groupItems != null)
            activity.groupItems.clear();
        // Old groups are cleared and the adapter is notified first, so a failed or rejected
        // response leaves an empty list rather than stale rows.
        activity.expandAdapter.notifyDataSetChanged();
        // The container comes back only when no groups result.
        if(activity.filterContainer.getVisibility() == View.VISIBLE)
            activity.filterContainer.setVisibility(View.GONE);
        try
        {
            if(TextUtil.isBlank(s))
            {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.toast_responsedataerror));
                return;
            }
            try {
                activity.dataModel = (BaseDataModel) activity.gson.fromJson(s, new BdHistoryResponseTypeToken(this).getType());
            }catch (JsonSyntaxException e)
            {
                Log.e("iws", (new StringBuilder()).append("LotteryOpenJcJzJlHistory json转换错误 e:").append(e).toString());
            }
            if(activity.dataModel == null)
            {
                AppUtils.showCenterToast(activity.context, activity.getResources().getString(R.string.toast_server_error));
                return;
            }
            // Token, money and points are saved before the status check, so they are kept even
            // from a response with a nonzero status.
            if(activity.dataModel.addition != null)
                AppUtils.saveSession(activity.dataModel.addition.token,activity.dataModel.addition.money, activity.dataModel.addition.points);
            if(activity.dataModel.status != 0)
            {
                AppUtils.showCenterToast(activity.context, activity.dataModel.msg);
                return;
            }
            if(activity.dataModel.model.data != null
                    && activity.dataModel.model.data.size() > 0)
            {
                // group the matches by the date part of their match time
                Map map = new HashMap();
                List arraylist = new ArrayList();
                for(LotteryOpenJcJzJlModel lotteryopenjcjzjlmodel : activity.dataModel.model.data)
                {
                    // The date key is the text before the first T; for example,
                    // YYYY-MM-DDThh:mm:ss gives YYYY-MM-DD. A MatchTime without a T makes
                    // substring throw, and the outer catch logs it.
                    String s1 = lotteryopenjcjzjlmodel.MatchTime.substring(0, lotteryopenjcjzjlmodel.MatchTime.indexOf("T"));
                    List list1;
                    if(map.containsKey(s1))
                    {
                        list1 = (List)map.get(s1);
                        list1.add(lotteryopenjcjzjlmodel);
                    } else
                    {
                        list1 = new ArrayList();
                        list1.add(lotteryopenjcjzjlmodel);
                        // A date is added to arraylist only when it is first seen, so arraylist
                        // holds each date once while map collects all of that date's matches.
                        arraylist.add(s1);
                    }
                    map.put(s1, list1);
                }

                // Dates sort newest first, so group 0 is the latest date, and that is the group
                // the fallback expansion below opens.
                Collections.sort(arraylist, new BdHistoryDateComparator(this));
                for(String s3 : (List<String>) arraylist)
                {
                    // The expansion loop splits on the space after the date to recover the date.
                    // Slashes replace hyphens only for the weekday lookup.
                    String s4 = (new StringBuilder()).append(s3).append(" ").append(TimeUtil.getChineseWeekday(s3.replace("-", "/"))).toString();
                    activity.groupTitles.add(s4);
                    Collections.sort((List) map.get(s3), new BdHistoryIssueComparator(this));
                    activity.groupItems.add((List) map.get(s3));
                }
            }

            activity.expandAdapter.notifyDataSetChanged();
            // Formatting as yyyy-MM-dd makes the server date comparable with the date prefix of
            // each title.
            String s1 = TimeUtil.formatDate(AppUtils.serverDate, "yyyy-MM-dd");
            int size = activity.groupTitles.size();
            // expand the group of the current date, collapse the others
            for(int j = 0; j < size; j++)
            {
                String s2 = activity.groupTitles.get(j);
                // A title whose date part equals the converted server date is expanded and clears
                // the fallback flag.
                if(s2.substring(0, s2.indexOf(" ")).equals(s1))
                {
                    activity.expandableList.expandGroup(j);
                    i = 0;
                } else
                {
                    activity.expandableList.collapseGroup(j);
                }
            }

            // An empty result shows filterContainer instead of expanding any group.
            if(activity.groupTitles.size() <= 0)
                activity.filterContainer.setVisibility(View.VISIBLE);
            else
            if(i != 0)
                activity.expandableList.expandGroup(0);
            if(activity.analysisAdapter == null)
            {
                // First successful load only: at most the first five issues are taken.
                List issueList = activity.dataModel.model.issues;
                // For example, eight issues keep the first five, and three issues keep all three.
                // addAll copies the subList view into issues.
                activity.issues.addAll(issueList.subList(0, Math.min(5, issueList.size())));
                // The first issue becomes the default filter selection.
                activity.issue = activity.issues.get(0);
                activity.analysisAdapter = new IssueAdapter(activity.context, activity.issue, activity.issues);
                activity.analysisAdapter.enablePeriodSuffix();
                activity.filterList.setAdapter(activity.analysisAdapter);
            }
            // This runs on every load, so later loads reapply whatever activity.issue holds, since
            // the issue is given a default only on the first load.
            activity.expandAdapter.setIssueFilter(activity.issue);
        }
        catch(Exception e)
        {
            // Any other failure during parsing or grouping is logged and swallowed, leaving
            // whatever groups were already added.
            e.printStackTrace();
            Log.e("iws", (new StringBuilder()).append("acountdeatil e:").append(e).toString());
        }
    }

    final LotteryOpenJcBdHistoryActivity activity;
}
