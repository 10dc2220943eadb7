/*
 * Handles the odds-change request result for the odds-change activity: it ends the header refresh
 * and the progress dialog, parses the JSON into the activity's oddsData and shows it in the second
 * list. Blank text, a failed parse and a nonzero status each end with a toast. Any addition block
 * updates the saved session first. A nonempty model gets a new adapter built with the activity's
 * flag; an empty or missing model clears the adapter and shows the extra header.
 */
package com.brarevio.lottery.jcanalysis;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.R;
import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.OddsChangeModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.brarevio.lottery.uitl.TextUtil;
import com.brarevio.lottery.view.ProgressDialogUtil;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

final class OddsChangeLoadCallback implements ResultCallback {
    final OddsChangeActivity activity;

    OddsChangeLoadCallback(OddsChangeActivity activitymain) {
        activity = activitymain;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(Object result) {
        String json = (String)result;
        // Both indicators are stopped before any check, so they close on every outcome.
        activity.refreshView.onHeaderRefreshComplete();
        ProgressDialogUtil.dismissProgress(activity.pgView);

        try {
            if (TextUtil.isBlank(json)) {
                AppUtils.showCenterToast(activity.context,
                        activity.context.getResources().getString(R.string.error));
                return;
            }

            try {
                // The type token carries the generic type
                // BaseDataModel<ArrayList<OddsChangeModel>>, which a plain class literal can't
                // express.
                activity.oddsData = activity.gson.fromJson(json,
                        new OddsChangeTypeToken(this).getType());
            } catch (JsonSyntaxException e) {
                Log.e("iws", "HuodongActivity json转换错误 e: " + e);
            }

            if (activity.oddsData == null) {
                AppUtils.showCenterToast(activity.context,
                        activity.getResources().getString(R.string.json_error));
                return;

            }
            if (activity.oddsData.addition != null) {
                AppUtils.saveSession(activity.oddsData.addition.token,
                        activity.oddsData.addition.money, activity.oddsData.addition.points);
            }

            if (activity.oddsData.status == 0) {// 0：成功

                if (activity.oddsData.model != null
                        && activity.oddsData.model.size() > 0) {
                    // Each successful load builds a fresh adapter that replaces the previous one.
                    OddsChangeAdapter adapter = new OddsChangeAdapter(activity,
                            activity.flag,
                            activity.oddsData.model);
                    activity.secondListView.setAdapter(adapter);

                } else {
                    // A null adapter clears rows left from an earlier load before the extra header
                    // is shown.
                    activity.secondListView.setAdapter(null);
                    activity.extraHeader.setVisibility(View.VISIBLE);
                }
            } else {
                AppUtils.showCenterToast(activity.context, activity.oddsData.msg);
            }
        } catch (Exception e) {
            Log.e("iws", "HuodongActivity loadData e:" + e);
        }
    }
}
