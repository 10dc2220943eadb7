/*
 * Applies a member-center overview response to MyUserCenterActivity: it ends the refresh header
 * and progress dialog, parses the string into growData, saves session fields from addition, and on
 * status 0 with a model fills the header, level icons, progress bar, task list and privilege grid.
 * Level and its threshold come from AppUtils.getRedPacketLevel applied to growpoint. After a
 * non-blank response the scroll view returns to the top, except when the parse leaves growData
 * null and the early return skips it.
 */
package com.brarevio.lottery.usercenter;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.CbbApplication;
import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.PrivilegeModel;
import com.brarevio.lottery.model.UserGrowModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.Iterator;

final class UserCenterResponseHandler
    implements ResultCallback
{
    final MyUserCenterActivity activity;

    UserCenterResponseHandler(MyUserCenterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj)
    {
        Object obj1 = obj;
        // Both run first, so a blank or failed response still ends the pull-refresh header and the
        // dialog.
        activity.refreshView.onHeaderRefreshComplete();
        ProgressDialogUtil.dismissProgress(activity.pgView);
        if(TextUtil.isBlank(((String) (obj1))))
            AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.request_fail));
        else
        {
            try
            {
                activity.growData = (BaseDataModel)activity.gson.fromJson(((String) (obj1)), (new UserGrowTypeToken(this)).getType());
            }
            catch(JsonSyntaxException jsonsyntaxexception)
            {
                Log.e("iws", "GrowIndex json\u8F6C\u6362\u9519\u8BEF e:" + jsonsyntaxexception);
            }
            try
            {
                // Gson yields null for a JSON null body; this shows a toast and returns before the
                // scroll to the top.
                if(activity.growData == null)
                {
                    AppUtils.showCenterToast(activity.context, "\u83B7\u53D6\u4F1A\u5458\u4E2D\u5FC3\u6570\u636E\u5F02\u5E38");
                    return;
                }
                if(activity.growData.addition != null)
                    AppUtils.saveSession(activity.growData.addition.token, activity.growData.addition.money, activity.growData.addition.points);
                if(activity.growData.status == 0)
                {
                    if(activity.growData.model != null)
                    {
                        activity.growPoint = activity.growData.model.growpoint;
                        // For example, if growpoint is 150 and the call returns {2, 300}, the
                        // header shows V2 and V3, the text reads "150 / 300" and the bar is 150 of
                        // 300.
                        int[] levelInfo = AppUtils.getRedPacketLevel(activity.growPoint);
                        activity.level = levelInfo[0];
                        activity.levelUpPoint = levelInfo[1];
                        activity.userNameText.setText(CbbApplication.userModel.name);
                        activity.levelIcon.setImageResource(activity.levelIconIds[activity.level][2]);
                        activity.currentLevelText.setText((new StringBuilder("V")).append(activity.level).toString());
                        activity.nextLevelText.setText((new StringBuilder("V")).append(activity.level + 1).toString());
                        activity.todayPointText.setText((new StringBuilder(String.valueOf(activity.growData.model.todaygrowpoint))).append("\u70B9").toString());
                        activity.growPointText.setText((new StringBuilder(String.valueOf(activity.growData.model.growpoint))).append(" / ").append(activity.levelUpPoint).toString());
                        // Level 0 shows no previous-level icon.
                        activity.prevLevelIcon.setVisibility(activity.level != 0 ? View.VISIBLE : View.GONE);
                        activity.prevLevelIcon.setImageResource(activity.levelIconIds[activity.level][1]);
                        // Reads row level + 1, so levels 0 to 7 stay inside the table; a higher
                        // level throws here, the catch below logs it and the remaining views keep
                        // their old content.
                        activity.nextLevelIcon.setImageResource(activity.levelIconIds[activity.level + 1][1]);
                        activity.progressBar.setMax(activity.levelUpPoint);
                        activity.progressBar.setProgress(activity.growPoint);
                        // Cleared and refilled rather than reassigned, since taskAdapter was built
                        // over this same list; with no tasks it ends empty.
                        activity.taskList.clear();
                        if(activity.growData.model.list != null && activity.growData.model.list.size() > 0)
                            activity.taskList.addAll(activity.growData.model.list);
                        activity.taskAdapter.notifyDataSetChanged();
                        activity.privilegeList.clear();
                        if(activity.growData.model.mp != null && activity.growData.model.mp.size() > 0)
                        {
                            // With six entries in mp, all six are copied and the loop below drops
                            // the last two, keeping the first four in their order.
                            activity.privilegeList.addAll(activity.growData.model.mp);
                            // The overview shows at most four privileges
                            for(; activity.privilegeList.size() > 4; activity.privilegeList.remove(activity.privilegeList.size() - 1));
                        }
                        // Reuses obj1 as the iterator; the loop counts privileges whose index is
                        // at or below level, e.g. indexes 1, 2, 3 and 5 at level 2 give 2.
                        obj1 = activity.privilegeList.iterator();
                        int i = 0;
                        do
                        {
                            if(!((Iterator) (obj1)).hasNext())
                                break;
                            PrivilegeModel privilegemodel = (PrivilegeModel)((Iterator) (obj1)).next();
                            if(privilegemodel.index <= activity.level)
                                i++;
                        } while(true);
                        activity.privilegeCountText.setText((new StringBuilder(String.valueOf(i))).append("\u9879").toString());
                        // The adapter was created with level 0 in ViewInit, so it gets the parsed
                        // level before redrawing.
                        activity.privilegeAdapter.setLevel(activity.level);
                        activity.privilegeAdapter.notifyDataSetChanged();
                    }
                } else
                {
                    // A non-zero status shows the server's msg and leaves every view as it was.
                    AppUtils.showCenterToast(activity.context, activity.growData.msg);
                }
            }
            catch(Exception exception)
            {
                Log.e("iws", (new StringBuilder("GrowIndex e:")).append(exception).toString());
            }
            activity.scrollView.smoothScrollTo(0, 0);
        }
    }
}
