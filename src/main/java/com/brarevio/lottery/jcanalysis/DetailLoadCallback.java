/*
 * Handles the match-detail response. A blank body or an unusable one ends with a toast. Otherwise
 * the parsed result is stored in owner.oddsModel and the session is refreshed from its addition.
 * On status 0 the model is pushed to the home and guest record views, and then
 * owner.updateConcede() runs. Exceptions raised after the cast are caught and logged, so they do
 * not reach the caller.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

/**
 * 比赛详情数据返回时的回调
 *
 */
final class DetailLoadCallback implements ResultCallback
{
    @Override
    public final void onResult(Object result)
    {
        final String json = (String) result;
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
                // The result goes straight into the shared owner.oddsModel field. A syntax error
                // is only logged and leaves that field unassigned by this call.
                owner.oddsModel = gson.fromJson(json, new DetailTypeToken(this).getType());
            }
            catch (JsonSyntaxException e)
            {
                Log.e("iws", "HuodongActivity json\u8f6c\u6362\u9519\u8bef e: " + e);
            }
            if (owner.oddsModel == null)
            {
                AppUtils.showCenterToast(owner.context, owner.getResources()
                        .getString(R.string.load_failure));
                return;
            }
            // 更新用户信息
            if (owner.oddsModel.addition != null)
                AppUtils.saveSession(owner.oddsModel.addition.token, owner.oddsModel.addition.money,
                        owner.oddsModel.addition.points);

            // Status 0 means success; any other status ends the method with nothing shown. Both
            // record views get the same model, and each view is skipped while it is still null.
            if (owner.oddsModel.status == 0)
            {
                if (owner.homeRecordView != null)
                    owner.homeRecordView.setDetailModel(owner.oddsModel.model);
                if (owner.guestRecordView != null)
                    owner.guestRecordView.setDetailModel(owner.oddsModel.model);
                // This runs only on success, and only after both views have been given the model.
                owner.updateConcede();
            }

        }
        catch (Exception e)
        {
            Log.e("iws", "HuodongActivity loadData e:" + e);
        }
    }

    DetailLoadCallback(JcAnalysisTabSel1 tab)
    {
        owner = tab;
    }

    final JcAnalysisTabSel1 owner;
}
