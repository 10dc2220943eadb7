/*
 * Handles each growth record page response: it ends every loading indicator first, then parses the
 * string into recordData, saves session fields from addition, and on status 0 moves the page
 * counters, sets footer visibility and appends the page to recordList. Pages are only appended, so
 * a fresh list depends on RecordRefreshListener having cleared it.
 */
package com.brarevio.lottery.usercenter;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.UserTaskListModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

final class RecordResponseHandler
    implements ResultCallback
{
    final UserGrowthRecordActivity activity;

    RecordResponseHandler(UserGrowthRecordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj)
    {
        Object obj1 = obj;
        // These three run before any check, so the dialog, the pull-refresh state and the footer's
        // loading state end even for blank or failed responses.
        ProgressDialogUtil.dismissProgress(activity.pgView);
        activity.recordListView.onRefreshComplete();
        activity.loadMoreView.setLoading(false);
        if(TextUtil.isBlank(((String) (obj1))))
            AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.request_fail));
        else
        {
            try
            {
                activity.recordData = (BaseDataModel)activity.gson.fromJson(((String) (obj1)), (new UserTaskTypeToken(this)).getType());
            }
            catch(JsonSyntaxException jsonsyntaxexception)
            {
                Log.e("iws", "UserGrowthRecord json\u8F6C\u6362\u9519\u8BEF e:" + jsonsyntaxexception);
            }
            try
            {
                // Gson returns null for a JSON null body; this shows a toast and returns early,
                // which also skips the empty-list message below.
                if(activity.recordData == null)
                {
                    AppUtils.showCenterToast(activity.context, "\u83B7\u53D6\u6210\u957F\u8BB0\u5F55\u6570\u636E\u5F02\u5E38");
                    return;
                }
                if(activity.recordData.addition != null)
                    AppUtils.saveSession(activity.recordData.addition.token, activity.recordData.addition.money, activity.recordData.addition.points);
                if(activity.recordData.status == 0)
                {
                    // With pn = 3 and l = 5, currentPage becomes 3, nextPage 4 and the footer is
                    // shown; with l = 0 nextPage keeps its earlier value and the footer hides.
                    activity.currentPage = activity.recordData.model.pn;
                    if(activity.recordData.model.l > 0)
                    {
                        activity.nextPage = activity.recordData.model.pn + 1;
                        activity.loadMoreView.toggleVisible(true);
                    } else
                    {
                        activity.loadMoreView.toggleVisible(false);
                    }
                    if(activity.recordData.model.list != null && activity.recordData.model.list.size() > 0)
                    {
                        activity.recordList.addAll(activity.recordData.model.list);
                        activity.recordAdapter.notifyDataSetChanged();
                    }
                } else
                {
                    AppUtils.showCenterToast(activity.context, activity.recordData.msg);
                }
                // Checked after both branches, so an error status on an empty list also puts the
                // fixed message into the footer.
                if(activity.recordList.size() <= 0)
                    activity.loadMoreView.showMessage("\u6682\u65E0\u6570\u636E", false);
            }
            catch(Exception exception)
            {
                Log.e("iws", (new StringBuilder("UserGrowthRecord e:")).append(exception).toString());
            }
        }
    }
}
