/*
 * Handles the raw result of an odds-change load. It first ends the refresh header and the progress
 * dialog, parses the JSON into activity.oddsData and stores session fields from the addition
 * block. It then binds the rows to activity.secondListView or shows a toast. These two UI resets
 * run before any check, so the spinner stops even when parsing fails. An empty or missing model
 * list clears the adapter and reveals activity.extraHeader.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.model.OddsChangeModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 数据加载后响应处理
 */
final class OddsChangeResponseHandler implements ResultCallback {
    final OddsChangeJlActivity activity;

    OddsChangeResponseHandler(OddsChangeJlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // The cast sits outside the try, so a result that is not a String throws
        // ClassCastException to the caller.
        final String searchString = (String) result;
        activity.refreshView.onHeaderRefreshComplete();
        ProgressDialogUtil.dismissProgress(activity.pgView);
        try {
            if (TextUtil.isBlank(searchString)) {
                AppUtils.showCenterToast(activity.context, activity.context.getResources().getString(R.string.badnetwork));
            } else {
                try {
                    // On a JsonSyntaxException the assignment never happens, so activity.oddsData
                    // keeps whatever it held before, and the checks below run on that value.
                    activity.oddsData = (BaseDataModel) activity.gson.fromJson(searchString, new OddsChangeTypeToken2(this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "HuodongActivity json转换错误 e: " + e);
                }
                if (activity.oddsData == null) {
                    AppUtils.showCenterToast(activity.context, activity.getResources().getString(R.string.getDataFailed));
                } else {
                    if (activity.oddsData.addition != null) {
                        // Token, money and points are saved whenever the response carries an
                        // addition block, even when status is not 0.
                        AppUtils.saveSession(activity.oddsData.addition.token, activity.oddsData.addition.money, activity.oddsData.addition.points);
                    }

                    // Status 0 takes the data path; any other status shows the server's msg as a
                    // toast.
                    if (activity.oddsData.status == 0) {
                        if (activity.oddsData.model != null && activity.oddsData.model.size() > 0) {
                            ArrayList<OddsChangeModel> listData = activity.oddsData.model;
                            // Reverses the parsed list in place, so activity.oddsData.model is
                            // reversed too; [a, b, c] becomes [c, b, a] before binding.
                            Collections.reverse(listData);
                            OddsChangeAdapter2 adapter = new OddsChangeAdapter2(activity, activity.flag, listData);
                            activity.secondListView.setAdapter(adapter);
                        } else {
                            // With no rows, the old adapter is dropped so stale rows disappear,
                            // and extraHeader is shown instead.
                            activity.secondListView.setAdapter(null);
                            activity.extraHeader.setVisibility(View.VISIBLE);
                        }
                    } else {
                        AppUtils.showCenterToast(activity.context, activity.oddsData.msg);
                    }
                }
            }
        } catch (Exception e) {
            // Any other exception thrown in the block above is logged here and not rethrown.
            Log.e("iws", "HuodongActivity loadData e:" + e);
        }
    }
}
