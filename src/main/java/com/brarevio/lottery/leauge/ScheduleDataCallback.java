/*
 * Handles the schedule response for LeagueMatchTab2. It parses the String into tab.scheduleData
 * with ScheduleTypeToken. On status 0 it hands the match list to
 * LeagueMatchTab2.groupMatchesByRound and redraws the match list, then scrolls with scrollToVs and
 * gives the round spinner tab.roundItems with tab.currentRound selected. Empty or unparsable
 * responses end in a toast or a log line.
 */
package com.brarevio.lottery.leauge;

import android.util.Log;
import android.view.View;

import com.brarevio.lottery.callback.ResultCallback;
import com.brarevio.lottery.model.BaseDataModel;
import com.brarevio.lottery.uitl.AppUtils;
import com.google.gson.JsonSyntaxException;

final class ScheduleDataCallback implements ResultCallback {

    ScheduleDataCallback(LeagueMatchTab2 tab) {
        this.tab = tab;
    }

    @Override
    public final void onResult(Object obj) {
        String result = (String) obj;
        try {
            if (tab.listener != null) {
                // Here onStart runs inside the try, so an exception it throws is logged by the
                // catch below.
                tab.listener.onStart();
            }

            if (result.equals("")) {
                AppUtils.showCenterToast(tab.context, tab.context.getResources().getString(com.brarevio.lottery.R.string.NoNet));
            } else {
                try {
                    // A parse failure leaves scheduleData at its previous value.
                    tab.scheduleData = (BaseDataModel)tab.gson.fromJson(result, new ScheduleTypeToken(this).getType());
                } catch (JsonSyntaxException e) {
                    Log.e("iws", "RecordList json转换错误 e:" + e);
                }

                if (tab.scheduleData == null) {
                    AppUtils.showCenterToast(tab.context, "获取赛程数据异常");
                } else {
                    // 正常拿到数据
                    if (tab.scheduleData.status == 0) {
                        // The following lines read tab.matches, tab.roundItems and
                        // tab.currentRound right after this call, so they rely on it to have set
                        // them.
                        LeagueMatchTab2.groupMatchesByRound(tab, tab.scheduleData.model.list);
                        tab.emptyView.setVisibility(tab.matches.size() > 0 ? View.GONE : View.VISIBLE);
                        tab.adapter.notifyDataSetChanged();
                        // Scrolls only after notifyDataSetChanged, so positions refer to the new
                        // rows.
                        tab.scrollToVs();
                        tab.spinnerAdapter.setItems(tab.roundItems);
                        // Set after setItems. Each setter redraws the spinner, and the row whose
                        // key equals currentRound gets the selected color.
                        tab.spinnerAdapter.setSelectedKey(tab.currentRound);
                    } else {
                        AppUtils.showCenterToast(tab.context, tab.scheduleData.msg);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("iws", "LeagueMatchTab2 loadData e:" + e);
        }
    }

    final LeagueMatchTab2 tab;
}
