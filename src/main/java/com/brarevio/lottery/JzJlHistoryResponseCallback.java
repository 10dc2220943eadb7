/*
 * Turns the JzJl history response into date groups for LotteryOpenJcJzJlHistoryActivity. It resets
 * dateList, resultGroups and the progress dialog, parses the text with Gson into historyData,
 * saves session data, and groups matches by the date part of MatchTime. Groups are sorted newest
 * first, the matches in each group by descending MatchTime, and every group is then expanded.
 * gameType decides which of the two adapters, footballAdapter or basketballAdapter, is notified.
 */
package com.brarevio.lottery;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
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

final class JzJlHistoryResponseCallback
        implements ResultCallback
{
    JzJlHistoryResponseCallback(LotteryOpenJcJzJlHistoryActivity lotteryopenjcjzjlhistoryactivity) {
        activity = lotteryopenjcjzjlhistoryactivity;
    }

    @Override
    public final void onResult(Object obj)
    {
        String s = (String)obj;
        activity.refreshView.onHeaderRefreshComplete();
        // Finished before parsing, so every early return below leaves the screen usable.
        ProgressDialogUtil.dismissProgress(activity.pgView);
        if(activity.dateList != null)
            activity.dateList.clear();
        if(activity.resultGroups != null)
            activity.resultGroups.clear();
        // gameType 3 notifies footballAdapter and any other value notifies basketballAdapter; the
        // same choice is made again after grouping.
        if(activity.gameType == 3)
            activity.footballAdapter.notifyDataSetChanged();
        else
            activity.basketballAdapter.notifyDataSetChanged();
        // The empty-state layout is hidden and shown again only when no dates result.
        if(activity.contentLayout.getVisibility() == View.VISIBLE)
            activity.contentLayout.setVisibility(View.GONE);
        try
        {
            if(TextUtil.isBlank(s))
            {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.toast_responsedataerror));
                return;
            }
            try
            {
                activity.historyData = (BaseDataModel) activity.gson.fromJson(s, new JzJlHistoryResponseTypeToken(this).getType());
            }
            catch(JsonSyntaxException e)
            {
                Log.e("iws", (new StringBuilder()).append("LotteryOpenJcJzJlHistory json转换错误 e:").append(e).toString());
            }
            if(activity.historyData == null)
            {
                AppUtils.showCenterToast(activity.context, activity.getResources().getString(R.string.toast_server_error));
                return;
            }
            // Session values are saved before the status check, so a response with a nonzero
            // status still updates them.
            if(activity.historyData.addition != null)
                AppUtils.saveSession(activity.historyData.addition.token,activity.historyData.addition.money, activity.historyData.addition.points);
            // A nonzero status shows the server's msg and leaves the lists empty; contentLayout
            // stays hidden on this path.
            if(activity.historyData.status != 0)
            {
                AppUtils.showCenterToast(activity.context, activity.historyData.msg);
                return;
            }
            if(activity.historyData.model.data != null
                    && activity.historyData.model.data.size() > 0)
            {
                // group the matches by the date part of their match time
                Map map = new HashMap();
                List list = new ArrayList();
                for(LotteryOpenJcJzJlModel lotteryopenjcjzjlmodel : activity.historyData.model.data)
                {
                    // The key is the text before the first T; for example, YYYY-MM-DDThh:mm:ss
                    // gives YYYY-MM-DD. Without a T, substring throws and the outer catch logs it.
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
                        // Each date enters list once, on its first match, while map gathers all of
                        // that date's matches.
                        list.add(s1);
                    }
                    map.put(s1, list1);
                }

                // The reversed comparison sorts dates in descending order, so the newest date
                // becomes group 0.
                Collections.sort(list, new JzJlHistoryDateComparator(this));
                for(String s2 : (List<String>) list)
                {
                    // The title is the date, a space, and the weekday text that TimeUtil derives
                    // from the slash form of the date.
                    String s3 = (new StringBuilder()).append(s2).append(" ").append(TimeUtil.getChineseWeekday(s2.replace("-", "/"))).toString();
                    activity.dateList.add(s3);
                    Collections.sort((List)map.get(s2), new JzJlHistoryMatchTimeComparator(this));
                    activity.resultGroups.add((List)map.get(s2));
                }
            }

            if(activity.gameType == 3)
                activity.footballAdapter.notifyDataSetChanged();
            else
                activity.basketballAdapter.notifyDataSetChanged();
            int size = activity.dateList.size();
            // Every group is expanded, unlike on the BD screen, which opens only the group for the
            // server date.
            for(int i = 0; i < size; i++)
                activity.expandableListView.expandGroup(i);

            // No groups shows the empty-state layout.
            if(activity.dateList.size() <= 0)
                activity.contentLayout.setVisibility(View.VISIBLE);
        }
        catch(Exception e)
        {
            // Failures while grouping are logged and swallowed, leaving the groups added so far.
            e.printStackTrace();
            Log.e("iws", (new StringBuilder()).append("acountdeatil e:").append(e).toString());
        }
    }

    final LotteryOpenJcJzJlHistoryActivity activity;
}
